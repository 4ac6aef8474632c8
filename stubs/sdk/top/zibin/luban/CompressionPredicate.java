// Stand-in for Luban's filter (top.zibin.luban, not available here): paths it refuses are passed
// on uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}

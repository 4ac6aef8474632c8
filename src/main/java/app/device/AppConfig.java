package app.device;

/**
 * Build-wide switches read by ApiClient and Logger.
 */
public class AppConfig {

    /** Picks ApiClient's debug host and turns logging on. */
    public static boolean DEBUG = false;

    /**
     * Root of a replacement server (no trailing slash), from the system property
     * "liveroom.server"; null keeps the code's own hosts.
     */
    public static String serverRoot() {
        return System.getProperty("liveroom.server");
    }
}

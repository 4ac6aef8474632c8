// Stand-in for the cloud-game engine's log hook (com.caldalor.player.core, not available here):
// the engine stand-in writes its lines through the sink the SDK installs.
package com.caldalor.player.core;

public class SWLog {

    public interface LogInterface {
        void log(int level, String tag, String msg, Throwable throwable);
    }

    private static LogInterface impl;

    public static void setImpl(LogInterface logImpl) {
        impl = logImpl;
    }

    static void log(int level, String tag, String msg) {
        if (impl != null) {
            impl.log(level, tag, msg, null);
        }
    }
}

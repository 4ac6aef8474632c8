/*
 * Provides tagged loggers cached by tag and routes their output through a replaceable static
 * handler. A message is written only when the global enabled flag is set, a handler is present and
 * the logger's level passes that method's threshold.
 */
package com.caldalor.player.playinterface;

import android.util.Log;

import java.util.HashMap;

public class Logger {

    public interface LogHandler {
        void log(int level, String tag, String message, Throwable throwable);
    }

    /**
     * The default handler writes level, tag and message to logcat; the throwable reaches only a
     * replacement handler that uses it.
     */
    public static LogHandler handler = new LogHandler() {
        @Override
        public void log(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, message);
        }
    };

    public static final HashMap<String, Logger> loggers = new HashMap<>();

    /**
     * Off by default, so no logger writes anything until setEnabled(true) is called.
     */
    public static boolean enabled = false;

    public final String tag;
    public final int level;

    public Logger(String tag, int level) {
        // Tags get a fixed prefix, so the tag LoaderThread is written as [PI]LoaderThread.
        this.tag = String.format("[%s]%s", "PI", tag);
        this.level = level;
    }

    public static Logger getLogger(String tag, int level) {
        // Lookup and insert happen under one lock, so two threads asking for the same tag get the
        // same instance. A tag already cached is returned with its original level, and the level
        // argument is ignored.
        synchronized (Logger.class) {
            Logger logger = loggers.get(tag);
            if (logger != null) {
                return logger;
            }

            logger = new Logger(tag, level);
            loggers.put(tag, logger);
            return logger;
        }
    }

    public static Logger createLogger(String tag) {
        return getLogger(tag, Log.DEBUG);
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public void debug(String message) {
        if (enabled && level >= Log.DEBUG && handler != null) {
            handler.log(Log.DEBUG, tag, message, null);
        }
    }

    public void error(String message) {
        if (enabled && level >= Log.ERROR && handler != null) {
            handler.log(Log.ERROR, tag, message, null);
        }
    }

    public void warn(String message) {
        if (enabled && level >= Log.WARN && handler != null) {
            handler.log(Log.WARN, tag, message, null);
        }
    }

    public void warnWithCause(String message, Throwable e) {
        if (enabled && level >= Log.WARN && handler != null) {
            handler.log(Log.WARN, tag, message, e);
        }
    }
}

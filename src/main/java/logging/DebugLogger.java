/*
 * Static entry point with a private constructor; every call goes through analytics.Logger.log with
 * the same tag value as LogWriter.
 */
package logging;

import analytics.Logger;

/**
 * Debug messages of the legacy screens, written to the app's log under one tag.
 */
public final class DebugLogger {
    private static final String TAG = "VelreRix";

    private DebugLogger() {
    }

    public static void log(String message) {
        Logger.log(TAG, message);
    }
}

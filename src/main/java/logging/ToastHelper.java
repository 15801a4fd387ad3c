/*
 * Static wrapper over analytics.Logger for the sync code's info, warning and error lines, all
 * logged under TAG.
 */
package logging;

import analytics.Logger;

/**
 * Log messages of the background sync work, written under one tag (despite the name, nothing is
 * shown on screen). {@link #log} takes a format and its arguments.
 */
public final class ToastHelper {
    private static final String TAG = "VelreRixSync";

    private ToastHelper() {
    }

    public static void log(String format, Object... args) {
        // Without arguments the format is logged verbatim, so a literal % is not parsed;
        // log("saved %d notes", 3) logs "saved 3 notes".
        Logger.log(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void warn(String message) {
        Logger.warn(TAG, message);
    }

    public static void error(Throwable throwable, String message) {
        Logger.error(TAG, message, throwable);
    }
}

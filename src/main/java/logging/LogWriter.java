/*
 * Static wrapper with no instances that sends error lines to analytics.Logger under TAG.
 */
package logging;

import analytics.Logger;

/**
 * Writes messages that carry no tag of their own (for example a failed place search's status) to
 * the app's log under one common tag.
 */
public final class LogWriter {

    public static final String TAG = "VelreRix";

    private LogWriter() {
    }

    public static void error(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Logger.error(TAG, String.valueOf(message));
    }
}

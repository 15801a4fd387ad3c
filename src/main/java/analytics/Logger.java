/*
 * Static pass-through to android.util.Log. Tags come from a class's simple name cut to 23
 * characters, and tag, tagFor and makeTag all return exactly what tagOf does. log writes at debug
 * level, and the two three-argument error methods differ only in argument order.
 */
package analytics;

import android.util.Log;

/**
 * Thin wrapper over {@link android.util.Log} with the tag makers the app uses.
 */
public final class Logger {

    /** Log tags longer than this are rejected by older Android versions. */
    private static final int MAX_TAG_LENGTH = 23;

    private Logger() {
    }

    /** A tag from the class's simple name, cut to the length Android accepts. */
    public static String tagOf(Class<?> type) {
        String name = type.getSimpleName();
        // A 30-character class name keeps its first 23 characters; shorter names pass unchanged.
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public static String tag(Class<?> type) {
        return tagOf(type);
    }

    public static String tagFor(Class<?> type) {
        return tagOf(type);
    }

    public static String makeTag(Class<?> type) {
        return tagOf(type);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void error(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}

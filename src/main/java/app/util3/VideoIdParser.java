/*
 * Accepts either a bare 11-character id or text containing a known YouTube path, and returns the
 * id from the first match.
 */
package app.util3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the video id in a YouTube address (watch, short, embed or live links).
 */
public final class VideoIdParser {

    private static final Pattern ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([A-Za-z0-9_-]{11})");
    private static final Pattern BARE_ID = Pattern.compile("[A-Za-z0-9_-]{11}");

    private VideoIdParser() {
    }

    /**
     * @return the 11-character id; a bare id is returned as given; null when none is found.
     */
    public static String parse(String url) {
        if (url == null) {
            return null;
        }
        String value = url.trim();
        if (BARE_ID.matcher(value).matches()) {
            return value;
        }
        Matcher matcher = ID.matcher(value);
        return matcher.find() ? matcher.group(1) : null;
    }
}

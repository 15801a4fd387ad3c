/*
 * Stores one Bible version as two Paper entries: the version name, and the book array under a key
 * built from that name. Every method is synchronized on the class, so these methods never
 * interleave their reads and writes of the pair. saveBible writes the books before the version, so
 * a save that stops halfway leaves the stored version still pointing at its own books.
 */
package cache;

import br.com.velrerix.models.Book;
import io.paperdb.Paper;

/**
 * The downloaded Bible kept on the device (Paper's default book, so CacheManager.clear wipes it
 * too): the books under the name of their version, and which version that is.
 */
public final class BibleCache {
    private static final String KEY_VERSION = "bible_version";
    private static final String KEY_BOOKS_PREFIX = "bible_books_";

    private BibleCache() {
    }

    public static synchronized boolean isBibleCached() {
        String version = Paper.book().read(KEY_VERSION, null);
        // Both entries are required, so a version whose books are missing counts as not cached.
        return version != null && Paper.book().contains(KEY_BOOKS_PREFIX + version);
    }

    /** The kept books, or null when no Bible is kept. */
    public static synchronized Book[] getBooks() {
        String version = Paper.book().read(KEY_VERSION, null);
        return version == null ? null : Paper.book().read(KEY_BOOKS_PREFIX + version, null);
    }

    public static synchronized void clearBible() {
        String version = Paper.book().read(KEY_VERSION, null);
        if (version != null) {
            Paper.book().delete(KEY_BOOKS_PREFIX + version);
        }
        Paper.book().delete(KEY_VERSION);
    }

    public static synchronized void saveBible(String version, Book[] books) {
        Paper.book().write(KEY_BOOKS_PREFIX + version, books);
        Paper.book().write(KEY_VERSION, version);
    }
}

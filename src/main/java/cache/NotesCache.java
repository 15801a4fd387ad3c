/*
 * Holds the notes as one list under one Paper key, which is read whole and written whole on every
 * change. Every public method is synchronized on the class, so these read-modify-write steps
 * cannot interleave. Notes are matched through Note.equals, via indexOf, remove and contains.
 * markToInsert, markUpdatePending and markRemovePending record work the server still has to
 * receive. replaceNote, markUpdated, markRemoved and forgetRemoved record work it took. replaceAll
 * and compact settle the list after a sync.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

import br.com.velrerix.models.Note;
import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * The user's notes kept on the device (Paper's default book, so CacheManager.clear wipes them too),
 * with what still has to reach the server: notes to insert or update (each note carries its flag,
 * and a flag per kind says whether any is waiting) and notes to remove on the server.
 */
public final class NotesCache {
    private static final String KEY_NOTES = "notes_local";
    private static final String KEY_PENDING_INSERTS = "notes_pending_inserts";
    private static final String KEY_PENDING_UPDATES = "notes_pending_updates";
    private static final String KEY_PENDING_REMOVALS = "notes_pending_removals";
    private static final String KEY_NEXT_LOCAL_ID = "notes_next_local_id";

    private NotesCache() {
    }

    private static Book book() {
        return Paper.book();
    }

    /**
     * Returns the empty default when the key was never written or clearAll deleted it.
     * saveLocalNotes never writes null.
     */
    public static synchronized List<Note> getLocalNotes() {
        return book().read(KEY_NOTES, new ArrayList<>());
    }

    /**
     * Wrapping the list in a new ArrayList means the stored value is always that concrete type,
     * whatever List the caller passed in.
     */
    private static void saveLocalNotes(List<Note> notes) {
        book().write(KEY_NOTES, new ArrayList<>(notes));
    }

    /**
     * This is one marker for the whole list; each note also carries its own toInsert flag.
     */
    public static synchronized boolean hasPendingInserts() {
        return book().read(KEY_PENDING_INSERTS, false);
    }

    public static synchronized void setPendingInserts(boolean pending) {
        book().write(KEY_PENDING_INSERTS, pending);
    }

    public static synchronized boolean hasPendingUpdates() {
        return book().read(KEY_PENDING_UPDATES, false);
    }

    public static synchronized void setPendingUpdates(boolean pending) {
        book().write(KEY_PENDING_UPDATES, pending);
    }

    public static synchronized List<Note> getPendingRemovals() {
        return book().read(KEY_PENDING_REMOVALS, new ArrayList<>());
    }

    public static synchronized void clearPendingRemovals() {
        book().delete(KEY_PENDING_REMOVALS);
    }

    /** The server no longer has the note, so it need not be removed there any more. */
    public static synchronized void forgetRemoved(Note note) {
        // Matching uses Note.equals, so a different object for the same note still matches. An
        // unknown note leaves the list unchanged, but the list is still rewritten.
        List<Note> removals = getPendingRemovals();
        removals.remove(note);
        book().write(KEY_PENDING_REMOVALS, removals);
    }

    /** The server's list becomes the local one; nothing is left waiting. */
    public static synchronized void replaceAll(List<Note> notes) {
        // A null list is stored as an empty one. Any local-only notes that the list does not
        // contain are dropped with the old list.
        saveLocalNotes(notes != null ? notes : new ArrayList<>());
        setPendingInserts(false);
        setPendingUpdates(false);
        clearPendingRemovals();
    }

    /** Adds the note, or replaces the stored note with the same id. */
    public static synchronized void store(Note note) {
        List<Note> notes = getLocalNotes();
        // A result of -1 means no stored note is equal to this one, so the note is appended at the
        // end.
        int index = notes.indexOf(note);
        if (index != -1) {
            notes.set(index, note);
        } else {
            notes.add(note);
        }
        saveLocalNotes(notes);
    }

    /** Puts {@code savedNote} (the server's copy) where {@code localNote} was. */
    public static synchronized void replaceNote(Note localNote, Note savedNote) {
        List<Note> notes = getLocalNotes();
        // The lookup uses the local note because the saved copy may carry a new id. For example, a
        // note with local id -3 is matched, and the server's copy takes its place, so the list
        // order is kept.
        int index = notes.indexOf(localNote);
        if (index != -1) {
            notes.set(index, savedNote);
        } else {
            notes.add(savedNote);
        }
        saveLocalNotes(notes);
    }

    /**
     * Keeps a note the server did not take, to be inserted by the next sync. A note without an id
     * gets a local (negative) one so it can be told apart until the server gives it a real id.
     */
    public static synchronized Note markToInsert(Note note) {
        // Local ids count down from -1: the first note without an id gets -1 and the next gets -2.
        // The counter is stored, so it survives restarts, and only clearAll resets it.
        if (note.getId() == null) {
            long nextId = book().read(KEY_NEXT_LOCAL_ID, -1L);
            note.setId(nextId);
            book().write(KEY_NEXT_LOCAL_ID, nextId - 1);
        }
        // The flag is set before store so that the stored copy carries it.
        note.setToInsert(true);
        store(note);
        setPendingInserts(true);
        return note;
    }

    /** The note reached the server: its stored copy no longer waits for an update. */
    public static synchronized void markUpdated(Note note) {
        // Only this note's flag is cleared. The shared pending-updates marker stays as it was,
        // because other notes may still be waiting.
        note.setToUpdate(false);
        store(note);
    }

    /** Keeps a change the server did not take, to be sent by the next sync. */
    public static synchronized void markUpdatePending(Note note) {
        if (note.isToInsert()) {
            // Never reached the server: the insert will send the new text.
            store(note);
            return;
        }
        // Both the note's flag and the shared marker are set, so a later check of
        // hasPendingUpdates finds the change.
        note.setToUpdate(true);
        store(note);
        setPendingUpdates(true);
    }

    /** The server removed the note: it goes from the device too. */
    public static synchronized void markRemoved(Note note) {
        List<Note> notes = getLocalNotes();
        // Only the local list changes. Pending removals are left as they were.
        notes.remove(note);
        saveLocalNotes(notes);
    }

    /**
     * The note goes from the device now and from the server on the next sync; a note the server
     * never had is just dropped.
     */
    public static synchronized void markRemovePending(Note note) {
        // The stored copy is read before markRemoved deletes it, because that copy may carry
        // toInsert when the passed-in object does not.
        Note stored = find(note);
        markRemoved(note);
        // A server removal is queued only when neither copy is marked for insert. For example, a
        // note stored with id -2 and toInsert simply disappears.
        if (!note.isToInsert() && (stored == null || !stored.isToInsert())) {
            List<Note> removals = getPendingRemovals();
            // The contains check keeps a note from being queued twice if it is removed again.
            if (!removals.contains(note)) {
                removals.add(note);
            }
            book().write(KEY_PENDING_REMOVALS, removals);
        }
    }

    /**
     * After every pending insert reached the server: drops the local copies still marked for
     * insert whose text a note from the server already holds, so no note is shown twice.
     */
    public static synchronized void compact() {
        // Example: a local note "Psalm 23" marked toInsert sits next to the server's note "Psalm
        // 23". The local one is dropped and the server's is kept. Two local-only notes with the
        // same text both stay, because the match must be a synced note.
        List<Note> notes = getLocalNotes();
        List<Note> kept = new ArrayList<>();
        for (Note note : notes) {
            if (note.isToInsert() && hasSyncedCopy(notes, note)) {
                continue;
            }
            kept.add(note);
        }
        saveLocalNotes(kept);
    }

    private static boolean hasSyncedCopy(List<Note> notes, Note local) {
        // other != local compares identity, so a note never matches itself. A note with null text
        // never counts as a match.
        for (Note other : notes) {
            if (other != local && !other.isToInsert() && other.getText() != null
                    && other.getText().equals(local.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Not synchronized itself. Within this class it is called only from markRemovePending, which
     * already holds the class lock.
     */
    private static Note find(Note note) {
        List<Note> notes = getLocalNotes();
        int index = notes.indexOf(note);
        return index != -1 ? notes.get(index) : null;
    }

    /** Forgets every note and everything waiting to be sent. */
    public static synchronized void clearAll() {
        // Deleting the counter makes local ids start again at -1.
        book().delete(KEY_NOTES);
        book().delete(KEY_PENDING_INSERTS);
        book().delete(KEY_PENDING_UPDATES);
        book().delete(KEY_PENDING_REMOVALS);
        book().delete(KEY_NEXT_LOCAL_ID);
    }
}

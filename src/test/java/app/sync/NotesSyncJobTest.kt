/*
 * Drives the notes sync subscriber with EventBus requests and checks two places: the server's
 * notes in NewsRoutes and the device's NotesCache. Replies collects what the subscriber posts
 * back, and waitFor idles the main looper so those posts are delivered. setUp reseeds the server,
 * clears the session and the cache, and registers Replies. tearDown unregisters Replies so it does
 * not stay on the bus.
 */
package app.sync

import android.os.Looper
import br.com.velrerix.models.Note
import cache.NotesCache
import de.greenrobot.event.EventBus
import events.FetchNotesEvent
import events.NoteRemovedEvent
import events.NoteSavedEvent
import events.NotesLoadedEvent
import events.RemoveNoteEvent
import events.SaveNoteEvent
import events.UpdateNoteEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.NewsRoutes

/** Job: the notes sync subscriber saves, changes, lists and removes notes on the server and the device. */
@RunWith(RobolectricTestRunner::class)
class NotesSyncJobTest {

    /** What the subscriber posts back. */
    class Replies {
        val saved = mutableListOf<Note>()
        val removed = mutableListOf<Note>()
        /**
         * Stays null until a NotesLoadedEvent arrives, so an empty list can be told apart from no
         * reply at all.
         */
        var loaded: List<Note>? = null
        fun onEvent(event: NoteSavedEvent) { saved += event.note }
        fun onEvent(event: NoteRemovedEvent) { removed += event.note }
        fun onEvent(event: NotesLoadedEvent) { loaded = event.notes }
    }

    private val replies = Replies()

    /**
     * Idles the main looper on each round because Robolectric delivers main-thread posts only when
     * that looper runs. Throws an AssertionError naming what was awaited after 10 seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Flattens the notes stored under every key of NewsRoutes.notes into their text values, so the
     * server's contents can be compared as one list.
     */
    private fun serverTexts() = NewsRoutes.notes.values.flatten().map { it["text"].asString }

    @Before
    fun setUp() {
        // The app's start registered its NotesSyncSubscriber.
        NewsRoutes.seed()
        analytics.SessionManager.getInstance().clear()
        NotesCache.clearAll()
        EventBus.getDefault().register(replies)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(replies)
    }

    @Test
    fun aNoteIsSavedChangedListedAndRemoved() {
        EventBus.getDefault().post(SaveNoteEvent(Note("Orar pela família")))
        waitFor("the saved note") { replies.saved.isNotEmpty() }
        val note = replies.saved[0]
        assertTrue("the server gave it an id", note.id!! > 0)
        assertEquals(listOf("Orar pela família"), serverTexts())
        assertEquals(listOf(note), NotesCache.getLocalNotes())

        // The object from the saved reply is changed and sent back, so the update carries the id
        // the server gave it.
        note.text = "Orar pela família e pelos amigos"
        EventBus.getDefault().post(UpdateNoteEvent(note))
        waitFor("the change on the server") { serverTexts() == listOf("Orar pela família e pelos amigos") }

        EventBus.getDefault().post(FetchNotesEvent())
        waitFor("the list") { replies.loaded != null }
        assertEquals(listOf("Orar pela família e pelos amigos"), replies.loaded!!.map { it.text })

        EventBus.getDefault().post(RemoveNoteEvent(note))
        waitFor("the removal") { replies.removed.isNotEmpty() }
        assertEquals(emptyList<String>(), serverTexts())
        assertTrue(NotesCache.getLocalNotes().isEmpty())
    }
}

/*
 * Runs NotesActivity against the notes NewsRoutes serves. setUp seeds the routes and clears the
 * session and NotesCache. A helper adds one note and waits until it is listed, and the tests check
 * the empty message and a row's text after editing its note in the screen's dialog. All waits idle
 * the main looper and fail with a message after 10 s.
 */
package br.com.velrerix.presentation.notes

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.xmission.R
import cache.NotesCache
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.NewsRoutes

/** Job: the notes screen lists the user's notes from the server, says so when there are none, and shows an edited note's new text. */
@RunWith(RobolectricTestRunner::class)
class NotesScreenJobTest {

    @Before
    fun setUp() {
        // The app's start registered its NotesSyncSubscriber, which the screen's events reach.
        NewsRoutes.seed()
        analytics.SessionManager.getInstance().clear()
        // Clearing NotesCache keeps notes cached by an earlier test out of the list.
        NotesCache.clearAll()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Throws an AssertionError naming what it waited for once 10 s have passed.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The screen with one note on the server, once the note is listed. */
    private fun openWithOneNote(): Pair<NotesActivity, RecyclerView> {
        // The note is added before the activity is built, so its first load already includes it.
        NewsRoutes.notes.getOrPut(0) { mutableListOf() } += JsonObject().apply {
            addProperty("id", 7); addProperty("text", "Ler Salmos 23")
        }
        val activity = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.notes_rcv_list)!!
        // Waits for exactly one item, so each caller starts from a listed note.
        waitFor("the list") { list.adapter!!.itemCount == 1 }
        return activity to list
    }

    @Test
    fun theServersNotesAreListed() {
        val activity = openWithOneNote().first
        // With a note listed, the empty message is hidden.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.notes_txt_empty)!!.visibility)
    }

    @Test
    fun noNotesShowTheEmptyMessage() {
        // No note is added, so the empty message must become visible.
        val activity = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        val empty = activity.findViewById<TextView>(R.id.notes_txt_empty)!!
        waitFor("the empty message") { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.notes_empty), empty.text.toString())
    }

    @Test
    fun anEditedNoteShowsItsNewTextInItsRow() {
        val list = openWithOneNote().second
        // An adapter count does not mean a row view exists yet; the click needs the laid-out
        // child.
        waitFor("the row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val editor = ShadowDialog.getLatestDialog() as AlertDialog
        // The editor's text field is the only EditText in the dialog's custom frame; single()
        // fails if there is none or more than one.
        editor.requireViewById<FrameLayout>(androidx.appcompat.R.id.custom).children.filterIsInstance<EditText>().single().setText("Ler Salmos 91")
        // The positive button saves the edit.
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The row view is itself the TextView, so its text shows the saved note.
        waitFor("the new text in the row") { (list.getChildAt(0) as TextView).text.toString() == "Ler Salmos 91" }
    }
}

package br.com.velrerix.presentation.notes

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import standin.NewsRoutes

/** Job: the notes screen lists the user's notes from the server, and says so when there are none. */
@RunWith(RobolectricTestRunner::class)
class NotesScreenJobTest {

    @Before
    fun setUp() {
        // The app's start registered its NotesSyncSubscriber, which the screen's events reach.
        NewsRoutes.seed()
        analytics.SessionManager.getInstance().clear()
        NotesCache.clearAll()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theServersNotesAreListed() {
        NewsRoutes.notes.getOrPut(0) { mutableListOf() } += JsonObject().apply {
            addProperty("id", 7); addProperty("text", "Ler Salmos 23")
        }
        val activity = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.notes_rcv_list)!!
        waitFor("the list") { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.notes_txt_empty)!!.visibility)
    }

    @Test
    fun noNotesShowTheEmptyMessage() {
        val activity = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        val empty = activity.findViewById<TextView>(R.id.notes_txt_empty)!!
        waitFor("the empty message") { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.notes_empty), empty.text.toString())
    }
}

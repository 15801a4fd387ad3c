/*
 * Shared helpers for this part's job tests. logIn resets the server's records and the session
 * before a flow, await pumps the main looper while background calls finish, and row binds a list
 * row without layout so it can be clicked.
 */
package br.com.velrerix.presentation.jobs

import analytics.SessionManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.models.BasicUserPerson
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import standin.NewsRoutes

/** The feeling/news part's job tests: the server's records reseeded, a user in session, waiting. */
internal object PartJobs {

    /** Reseeds this part's records and puts [user] (Maria by default) in the session with a fresh token. */
    fun logIn(user: JsonObject = Accounts.byEmail("maria@igreja.example")!!) {
        NewsRoutes.seed()
        val session = SessionManager.getInstance()
        // Clearing first keeps a user or token left by an earlier test from leaking into this one.
        session.clear()
        session.saveUser(Gson().fromJson(user, BasicUserPerson::class.java))
        session.putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
    }

    /** Runs the main looper until [done] holds (the calls answer on other threads). */
    fun await(what: String, done: () -> Boolean) {
        // The limit is ten seconds of wall time, not looper time, because the answers arrive on
        // real threads.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A bound view holder of the list's row at [position]. */
    @Suppress("UNCHECKED_CAST")
    fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding directly gives a holder even when the list has laid out no rows.
        // The holder is never attached to the RecyclerView.
        return adapter.createViewHolder(this, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
    }
}

/*
 * Helpers shared by the event screen tests: a polling wait that steps the paused Robolectric main
 * looper until a supplier yields a value, and a login that puts a new account and its token into
 * SessionManager. A depth-first view walk backs find and texts. row builds and binds a list row
 * without the RecyclerView laying it out. Only await depends on timing: every other helper reads
 * or sets state once and returns.
 */
package br.com.velrerix.presentation.event

import analytics.SessionManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.models.BasicUserPerson
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import standin.withTermsAccepted
import java.time.Duration

/** The event screens' test support; the app's own start (TestVelreRixApp) gives Koin, the mapper and the server. */
object EventScreens {
    /** Runs the main looper (and its frames) until [value] gives something: the answers come from other threads. */
    fun <T : Any> await(what: String, value: () -> T?): T {
        // The 15-second deadline is checked only after a poll, so [value] is always tried at least
        // once, however slow the first idle is.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // idleFor moves the paused main looper 20 ms ahead and runs the tasks and frames that
            // come due, so results posted back from other threads reach the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Sleeping in real time lets the background threads progress between polls, since
            // idling the looper does not advance them.
            Thread.sleep(20)
        }
    }

    /** A new member in the session, as the login leaves it: the person and the server's token. */
    fun logIn(blocked: Boolean = false): JsonObject {
        // nanoTime in the address gives each call its own email, so several logins in one run make
        // separate accounts.
        val person = Accounts.add("Ana Lima", "ana${System.nanoTime()}@velrerix.com.br", "senha123").withTermsAccepted()
        if (blocked) Accounts.blocked += person.get("id").asLong
        // The session user is parsed with Gson from the same JSON the account was built from, so
        // the session and Accounts agree on id and name.
        SessionManager.getInstance().saveUser(Gson().fromJson(person, BasicUserPerson::class.java))
        // The token comes from Accounts.login for this person and is stored under the
        // authorization key.
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(person))
        return person
    }

    /** The views of type [type] under [root], depth first. */
    fun <T : View> all(root: View, type: Class<T>): List<T> = buildList {
        fun walk(view: View) {
            // Each view is checked before its children, so root itself is included when it
            // matches.
            if (type.isInstance(view)) add(type.cast(view)!!)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    fun <T : View> find(root: View, type: Class<T>): T? = all(root, type).firstOrNull()

    /** Row [position] of the list as its adapter builds and binds it, with its bindings run. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> RecyclerView.row(position: Int): B {
        // The unchecked cast lets createViewHolder and bindViewHolder take the adapter's own
        // holder type through a plain ViewHolder.
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created with this RecyclerView as parent but is never attached, so only
        // the adapter's create and bind code runs.
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // getBinding works only when the row was inflated through data binding, and the !! fails
        // otherwise; executePendingBindings writes the bound values now instead of on the next
        // frame.
        return DataBindingUtil.getBinding<B>(holder.itemView)!!.apply { executePendingBindings() }
    }

    /** Every text on screen under [root]. */
    fun texts(root: View): List<String> = all(root, android.widget.TextView::class.java).map { it.text.toString() }
}

package br.com.velrerix.presentation.live

import analytics.SessionManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveDetailBinding
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.live.detail.LiveDetailActivity
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.xmission.R
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.Accounts
import standin.LiveRoutes

/** Starting the live screens the way the app does, and waiting for the stand-in server's answers. */
internal object LiveScreens {

    /** The intent [start] sends from an activity of the app (as the home's menu or a list row does). */
    fun intentOf(start: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity!!
    }

    /** Runs the main looper until [done] holds (answers come back on OkHttp's threads). */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** The live home as the home's menu starts it, once its channels are listed. */
    fun startLiveHome(): LiveHomeActivity {
        LiveRoutes.seed()
        val home = Robolectric.buildActivity(LiveHomeActivity::class.java, intentOf { LiveHomeActivity.start(it, null) }).setup().get()
        await("the channels") { home.requireViewById<RecyclerView>(R.id.rcvChannels).childCount > 0 }
        return home
    }

    /** The player, opened by tapping the live channel (the first) on the live home. */
    fun startPlayer(): LiveDetailActivity = startPlayerController().get()

    /** The player's controller, to turn it with the device. */
    fun startPlayerController(): ActivityController<LiveDetailActivity> {
        val home = startLiveHome()
        home.requireViewById<RecyclerView>(R.id.rcvChannels).getChildAt(0).requireViewById<View>(R.id.cardView).performClick()
        await("the player to open") { shadowOf(home).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(LiveDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    fun LiveDetailActivity.binding(): LiveDetailBinding =
        DataBindingUtil.getBinding(requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The binding of the screen fragment now shown under the player. */
    fun <T : ViewDataBinding> LiveDetailActivity.screen(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return DataBindingUtil.getBinding(supportFragmentManager.findFragmentById(R.id.viewContainerContent)!!.requireView())!!
    }

    /** Maria logged in, as the login leaves the session: her token and her person. */
    fun loginMaria() {
        SessionManager.instance = null
        SessionManager.init(org.robolectric.RuntimeEnvironment.getApplication())
        val maria = Accounts.byEmail("maria@igreja.example")!!
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(maria))
        SessionManager.getInstance().saveUser(Gson().fromJson(maria, BasicUserPerson::class.java))
    }
}

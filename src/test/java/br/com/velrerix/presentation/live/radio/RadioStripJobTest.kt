// Job 6 (radio): the home's radio strip, from the app's start, playing through RadioPlayerService
// and driven from the service's notification.
package br.com.velrerix.presentation.live.radio

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.HomeProRadioBinding
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.presentation.home.pro.HomeProRadioFragment
import br.com.velrerix.presentation.live.LiveScreens
import br.com.velrerix.presentation.service.RadioPlayerService
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.HomeRoutes

@RunWith(RobolectricTestRunner::class)
class RadioStripJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The service's notification as shown (its small layout, inflated). */
    private fun notificationOf(service: RadioPlayerService): View =
        shadowOf(service).lastForegroundNotification!!.contentView.apply(app, FrameLayout(app))

    private fun titleOf(notification: View) =
        notification.findViewById<TextView>(R.id.remote_view_radio_player_txt_title)!!.text.toString()

    /** The intent the app last started a service with (Robolectric records it; the test delivers it). */
    private fun lastStarted(): Intent {
        var last: Intent? = null
        while (shadowOf(app).peekNextStartedService() != null) last = shadowOf(app).nextStartedService
        return last!!
    }

    @Test
    fun theHomesRadioStripPlaysThroughTheServiceAndItsNotificationDrivesIt() {
        LiveScreens.loginMaria()
        // Robolectric runs no service by itself: the test creates it and hands its binder to bindService
        val controller = Robolectric.buildService(RadioPlayerService::class.java).create()
        val service = controller.get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioPlayerService::class.java), service.onBind(null))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        LiveScreens.await("the radio strip") { home.supportFragmentManager.fragments.any { it is HomeProRadioFragment && it.view != null } }
        val strip = DataBindingUtil.getBinding<HomeProRadioBinding>(
            home.supportFragmentManager.fragments.single { it is HomeProRadioFragment }.requireView())!!
        LiveScreens.await("the first radio") { strip.label1.text.toString() == "Rádio Louvor" }
        lastStarted()

        // play (radioIcon5; radioIcon4 is pause): the service is started and the first radio's stream prepares
        strip.radioIcon5.performClick()
        val started = lastStarted()
        assertEquals(RadioPlayerService::class.java.name, started.component!!.className)
        controller.withIntent(started).startCommand(0, 1)
        val player = service.radioPlayer!!
        assertEquals(MediaPlayerStatus.LOADING, player.playerStatus)
        assertEquals(HomeRoutes.radios.first().url, player.preparedMedia!!.resource)
        assertEquals("Rádio Louvor", titleOf(notificationOf(service)))

        // the notification's buttons send the service its actions
        var startId = 2
        fun tap(button: Int) {
            notificationOf(service).findViewById<View>(button)!!.performClick()
            controller.withIntent(lastStarted()).startCommand(0, startId++)
        }
        tap(R.id.remote_view_radio_player_next_button)
        assertEquals("Rádio Palavra", titleOf(notificationOf(service)))
        tap(R.id.remote_view_radio_player_back_button)
        assertEquals("Rádio Louvor", titleOf(notificationOf(service)))
        tap(R.id.remote_view_radio_player_next_button)

        tap(R.id.remote_view_radio_player_close_button)
        assertEquals(MediaPlayerStatus.FREE, player.playerStatus)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // the strip follows the radio chosen from the notification and offers play again
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rádio Palavra", strip.label1.text.toString())
        assertEquals(View.VISIBLE, strip.radioIcon5.visibility)
    }
}

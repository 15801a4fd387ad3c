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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standin.HomeRoutes

/**
 * Runs the home's radio strip against a RadioPlayerService the test creates itself, with its
 * binder registered for bindService before HomeActivity starts. Each service start the app asks
 * for is pulled from Robolectric's records with lastStarted and delivered with startCommand under
 * a rising startId. Notification buttons are clicked on the notification's inflated content view,
 * and radio titles and URLs come from HomeRoutes.
 */
@RunWith(RobolectricTestRunner::class)
class RadioStripJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The service's notification as shown (its small layout, inflated). */
    private fun notificationOf(service: RadioPlayerService): View =
        shadowOf(service).lastForegroundNotification!!.contentView.apply(app, FrameLayout(app))

    /**
     * Fails with a null assertion if the inflated notification lacks the title view.
     */
    private fun titleOf(notification: View) =
        notification.findViewById<TextView>(R.id.remote_view_radio_player_txt_title)!!.text.toString()

    /** The intent the app last started a service with (Robolectric records it; the test delivers it). */
    private fun lastStarted(): Intent {
        var last: Intent? = null
        // Drains every recorded start and keeps the last, so older intents never reach a later
        // call. If the app sent two starts, only the second is returned.
        while (shadowOf(app).peekNextStartedService() != null) last = shadowOf(app).nextStartedService
        // Fails when no service start was recorded since the previous drain.
        return last!!
    }

    /** Taps [button] in the notification of [controller]'s service and delivers the intent it sends. */
    private fun tap(controller: ServiceController<RadioPlayerService>, button: Int, startId: Int) {
        // The click fires the button's intent, which is only recorded as a started service;
        // nothing runs until the next line delivers it.
        notificationOf(controller.get()).findViewById<View>(button)!!.performClick()
        // Callers pass a rising startId for each delivery to one service.
        controller.withIntent(lastStarted()).startCommand(0, startId)
    }

    /**
     * Robolectric runs no service by itself: the test creates it and hands its binder to bindService.
     * The strip of the home started as the app starts it, bound to [controller]'s service.
     */
    private fun stripOf(controller: ServiceController<RadioPlayerService>): HomeProRadioBinding {
        // Registered before HomeActivity starts, so the strip's bindService connects to this
        // instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioPlayerService::class.java), controller.get().onBind(null))
        // setup() takes the activity through create, start and resume, as the app's start would.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The fragment can attach later, so the wait is for one that has a view.
        LiveScreens.await("the radio strip") { home.supportFragmentManager.fragments.any { it is HomeProRadioFragment && it.view != null } }
        // single fails if there is not exactly one HomeProRadioFragment.
        val strip = DataBindingUtil.getBinding<HomeProRadioBinding>(
            home.supportFragmentManager.fragments.single { it is HomeProRadioFragment }.requireView())!!
        // The first radio's label appears only once the radios have loaded.
        LiveScreens.await("the first radio") { strip.label1.text.toString() == "Rádio Louvor" }
        // Discards the starts made while the home came up, so later calls see only those the test
        // causes. It also fails if the home started no service.
        lastStarted()
        return strip
    }

    @Test
    fun theHomesRadioStripPlaysThroughTheServiceAndItsNotificationDrivesIt() {
        LiveScreens.loginMaria()
        // create() only; the service gets its first command when the strip's play intent is
        // delivered below.
        val controller = Robolectric.buildService(RadioPlayerService::class.java).create()
        val service = controller.get()
        val strip = stripOf(controller)

        // play (radioIcon5; radioIcon4 is pause): the service is started and the first radio's stream prepares (or is ready already)
        strip.radioIcon5.performClick()
        val started = lastStarted()
        // The strip's play asks to start RadioPlayerService itself.
        assertEquals(RadioPlayerService::class.java.name, started.component!!.className)
        controller.withIntent(started).startCommand(0, 1)
        // The player exists once the first command has run; !! fails otherwise.
        val player = service.radioPlayer!!
        // Loading or ready both pass; only FREE, the status after a close, fails.
        assertNotEquals(MediaPlayerStatus.FREE, player.playerStatus)
        // The prepared stream is the first radio's URL.
        assertEquals(HomeRoutes.radios.first().url, player.preparedMedia!!.resource)
        assertEquals("Rádio Louvor", titleOf(notificationOf(service)))

        // the notification's buttons send the service its actions
        tap(controller, R.id.remote_view_radio_player_next_button, 2)
        // Next, back, next leaves the second radio chosen before the close, which the strip must
        // show afterwards.
        assertEquals("Rádio Palavra", titleOf(notificationOf(service)))
        tap(controller, R.id.remote_view_radio_player_back_button, 3)
        assertEquals("Rádio Louvor", titleOf(notificationOf(service)))
        tap(controller, R.id.remote_view_radio_player_next_button, 4)

        tap(controller, R.id.remote_view_radio_player_close_button, 5)
        // Closing frees the player, and the service stops itself.
        assertEquals(MediaPlayerStatus.FREE, player.playerStatus)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // the strip follows the radio chosen from the notification and offers play again
        shadowOf(Looper.getMainLooper()).idle()
        // Idling delivers the service's updates to the strip, which now names the radio last
        // chosen in the notification.
        assertEquals("Rádio Palavra", strip.label1.text.toString())
        // The play icon is visible again after the close.
        assertEquals(View.VISIBLE, strip.radioIcon5.visibility)
    }

    @Test
    fun theStripMovesWhereThereIsARadioShowsThePlayersStatusAndPlaysWithANotificationAfterTheClose() {
        LiveScreens.loginMaria()
        val controller = Robolectric.buildService(RadioPlayerService::class.java).create()
        val strip = stripOf(controller)
        val main = shadowOf(Looper.getMainLooper())

        // previous (radioIcon3) is off on the first radio; next (radioIcon2) moves on
        assertTrue(strip.radioIcon2.isEnabled && !strip.radioIcon3.isEnabled)
        strip.radioIcon2.performClick()
        main.idle()
        assertEquals("Rádio Palavra", strip.label1.text.toString())
        // After moving to the second radio, previous is turned on.
        assertTrue(strip.radioIcon3.isEnabled)

        // play, then back in the notification: the strip shows the player's status (loading while the stream loads), as the notification does
        strip.radioIcon5.performClick()
        // Delivers the play start as the service's first command.
        controller.withIntent(lastStarted()).startCommand(0, 1)
        tap(controller, R.id.remote_view_radio_player_back_button, 2)
        main.idle()
        assertEquals("Rádio Louvor", strip.label1.text.toString())
        // Whether the stream is still loading here varies. The expected progress bar therefore
        // follows the player's actual status: VISIBLE while LOADING, GONE otherwise.
        val loading = controller.get().radioPlayer!!.playerStatus == MediaPlayerStatus.LOADING
        assertEquals(if (loading) View.VISIBLE else View.GONE, strip.progressBar.visibility)

        // next and close in the notification; the system makes a new service for the strip's next bind
        tap(controller, R.id.remote_view_radio_player_next_button, 3)
        // A second service instance, created before the close so its binder is ready for the
        // strip's next bind.
        val again = Robolectric.buildService(RadioPlayerService::class.java).create()
        // Registered for the intent form of bindService, pointing the same component at the new
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, RadioPlayerService::class.java), ComponentName(app, RadioPlayerService::class.java), again.get().onBind(null))
        // After next at startId 3, the first service is on the second radio when it closes.
        tap(controller, R.id.remote_view_radio_player_close_button, 4)
        main.idle()

        // play from the strip: the radio it shows plays with its notification
        strip.radioIcon5.performClick()
        // The play start goes to the new instance, so its startId begins again at 1.
        again.withIntent(lastStarted()).startCommand(0, 1)
        // Its notification names the radio the strip showed, the one chosen before the close.
        assertEquals("Rádio Palavra", titleOf(notificationOf(again.get())))
    }
}

/*
 * Exercises RadioPlayerService and MediaPlayerServiceImpl as created services, driven by calling
 * onStartCommand with action intents instead of starting them through the system. After each
 * command, the last foreground notification's content view is inflated into a FrameLayout so its
 * title, progress bar and buttons can be read and clicked. A click on a notification button shows
 * up as the next service started on the application, and its component and action must name the
 * same service and one of its prefixed actions.
 */
package br.com.velrerix.presentation.service

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import br.com.velrerix.models.player.Media
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.presentation.home.pro.HomeProRadio
import br.com.velrerix.xmission.R
import home.model.HomeRadio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 6, radio: the service's notification follows the player (play starts loading the selected
 * radio, next moves to the following one) and its buttons are bound to the service's actions;
 * close stops the player and the service.
 */
@RunWith(RobolectricTestRunner::class)
class RadioPlayerServiceJobTest {

    /**
     * Every action is this prefix plus a name such as PLAY_RADIO, and the notification buttons
     * send back the same prefixed strings.
     */
    private val prefix = "br.com.velrerix.xmission.ACTION."

    /**
     * Calls the service's handler directly with flags 0 and start id 1, so the command runs inside
     * the test call.
     */
    private fun start(service: RadioPlayerService, action: String) =
        service.onStartCommand(Intent(prefix + action), 0, 1)

    /** The notification's small layout, inflated, and the title it shows. */
    private fun shownTitle(service: RadioPlayerService): Pair<android.view.View, String> {
        // Fails at once if the command did not put the service in the foreground with a
        // notification.
        val notification = shadowOf(service).lastForegroundNotification!!
        val context = RuntimeEnvironment.getApplication()
        // RemoteViews.apply inflates the layout the notification would show, giving real views
        // whose text and click handlers can be inspected.
        val view = notification.contentView.apply(context, FrameLayout(context))
        return view to view.findViewById<TextView>(R.id.remote_view_radio_player_txt_title)!!.text.toString()
    }

    @Test
    fun playShowsTheLoadingRadioNextMovesOnAndCloseStops() {
        val service = Robolectric.buildService(RadioPlayerService::class.java).create().get()
        val player = service.radioPlayer!!
        // Two radios give next somewhere to go: after it, the second radio is current, with a
        // previous one and no next.
        player.radioList = listOf(
            HomeProRadio(HomeRadio(1, "Rádio Louvor", null, "http://127.0.0.1:1/radio/1")),
            HomeProRadio(HomeRadio(2, "Rádio Palavra", null, "http://127.0.0.1:1/radio/2")),
        )

        start(service, "PLAY_RADIO")
        assertEquals(MediaPlayerStatus.LOADING, player.playerStatus)
        val (loadingView, title) = shownTitle(service)
        assertEquals("Rádio Louvor", title)
        assertEquals(android.view.View.VISIBLE,
            loadingView.findViewById<android.view.View>(R.id.remote_view_radio_player_progress_bar)!!.visibility)

        // the buttons send the service its own actions
        loadingView.findViewById<android.view.View>(R.id.remote_view_radio_player_pause_button)!!.performClick()
        // The pause button's pending intent appears as a service start on the application shadow,
        // not as a call into this service.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(RadioPlayerService::class.java.name, sent.component!!.className)
        assertEquals(prefix + "PAUSE_RADIO", sent.action)

        start(service, "NEXT_RADIO")
        assertEquals("Rádio Palavra", shownTitle(service).second)
        assertTrue(!player.hasNextRadio() && player.hasPreviousRadio())

        start(service, "STOP_SERVICE_RADIO")
        assertEquals(MediaPlayerStatus.FREE, player.playerStatus)
        // The stop action frees the player and also makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theSermonPlayersNotificationButtonsSendItsServiceItsActions() {
        val service = Robolectric.buildService(MediaPlayerServiceImpl::class.java).create().get()
        // Preparing the media with the flag set must put up the foreground notification read just
        // below.
        service.getMusicPlayer()!!.prepare(object : Media {
            override val title = "A fé que move"
            override val resource = "http://127.0.0.1:1/sermon/11.mp3"
            override val token = ""
        }, true)
        val context = RuntimeEnvironment.getApplication()
        val view = shadowOf(service).lastForegroundNotification!!.contentView.apply(context, FrameLayout(context))
        // The sermon notification reuses the radio layout's ids, and its close button sends
        // STOP_SERVICE_MEDIA to its own service.
        view.findViewById<android.view.View>(R.id.remote_view_radio_player_close_button)!!.performClick()
        val sent = shadowOf(context).nextStartedService
        assertEquals(MediaPlayerServiceImpl::class.java.name, sent.component?.className)
        assertEquals(prefix + "STOP_SERVICE_MEDIA", sent.action)
    }
}

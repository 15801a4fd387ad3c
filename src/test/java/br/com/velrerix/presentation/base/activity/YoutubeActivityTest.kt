/*
 * Checks YoutubeActivity in two ways. First, extractVideoId on its own finds the id in watch,
 * short and embed YouTube links and returns null for a live channel or another site. Second, under
 * a full Robolectric lifecycle, a video that is playing when the user leaves must play again on
 * return, without the screen finishing.
 */
package br.com.velrerix.presentation.base.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YoutubeActivityTest {

    @Test
    fun theVideoIdIsFoundInEachLinkFormAndALiveChannelHasNone() {
        val activity = YoutubeActivity()
        // Extra query parameters after the id are cut off, as the watch and embed links show.
        assertEquals("abc123", activity.extractVideoId("https://www.youtube.com/watch?v=abc123&t=10"))
        assertEquals("abc123", activity.extractVideoId("https://youtu.be/abc123"))
        assertEquals("abc123", activity.extractVideoId("https://www.youtube.com/embed/abc123?autoplay=1"))
        assertNull(activity.extractVideoId("https://www.youtube.com/channel/xyz/live"))
        assertNull(activity.extractVideoId("https://vimeo.com/12345"))
    }

    @Test
    fun aVideoPlayingWhenTheUserPressesHomePlaysAgainOnReturn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), YoutubeActivity::class.java)
            .putExtra("PARAM_URL_VIDEO", "https://youtu.be/abc123?t=42")
        val controller = Robolectric.buildActivity(YoutubeActivity::class.java, intent).setup()
        val screen = controller.get()
        // Idling the main looper runs the work that setup posted to the main thread before play is
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        // The user taps play in the YouTube player, then presses Home and comes back.
        screen.player.play()
        // Pause, stop and a saved state, followed by restart, start and resume, reproduce the
        // calls Android makes when the user presses Home and returns.
        controller.pause().stop().saveInstanceState(Bundle())
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse("the video screen closed on Home", screen.isFinishing)
        // The first child of playerView shows the id taken from a short link that also carries a
        // time query.
        assertEquals("abc123", (screen.playerView.getChildAt(0) as TextView).text.toString())
        assertTrue(screen.player.isPlaying)
    }
}

/*
 * Runs the live player end to end against LiveRoutes. The first test checks the video view and
 * that reactions leave as one batch after 20 seconds. The second checks that the toolbar's share
 * action ends in a chooser. Totals are read straight from LiveRoutes.reactionTotals for
 * transmission 1, which starts with amen at 12 and glory at 5, so each expected number is the
 * starting value plus the taps.
 */
package br.com.velrerix.presentation.live.detail

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import br.com.velrerix.presentation.live.LiveScreens
import br.com.velrerix.presentation.live.LiveScreens.binding
import br.com.velrerix.xmission.R
import com.devbrackets.android.exomedia.ui.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LiveRoutes
import standin.NewsRoutes
import java.time.Duration

/**
 * Job 2, live player, reactions and share: the live channel tapped on the live home plays in a
 * video view with its controls; reaction taps leave as one batch, not before 20 seconds, and
 * reach the server's totals; share asks the server for the link and opens the chooser with it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDetailJobTest {

    /**
     * Advances the main looper's clock, so delayed posts such as the batch timer run without real
     * waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theLiveChannelPlaysAndTapsGoOutAsOneBatchAfterTwentySeconds() {
        val screen = LiveScreens.startPlayer()
        val video = screen.requireViewById<FrameLayout>(R.id.viewPlayer).getChildAt(0) as VideoView
        assertTrue((0 until video.childCount).any { video.getChildAt(it) is LiveVideoControls })

        val binding = screen.binding()
        val viewModel = binding.liveDetailViewModel!!
        LiveScreens.await("the totals") { viewModel.getReactionsMapLiveData().value != null }
        binding.reactionAmen.root.performClick()
        binding.reactionAmen.root.performClick()
        binding.reactionGlory.root.performClick()

        // At 15 seconds nothing has been sent yet, so the server still holds the starting 12.
        idle(15)
        assertEquals(12, LiveRoutes.reactionTotals[1L]!!["amen"])
        idle(6)
        // The expected 14 is 12 plus two amen taps. A wait is needed because the post is answered
        // on another thread.
        LiveScreens.await("the batch to reach the server") { LiveRoutes.reactionTotals[1L]!!["amen"] == 14 }
        assertEquals(6, LiveRoutes.reactionTotals[1L]!!["glory"])
    }

    @Test
    fun shareInTheScreensBarOpensTheChooser() {
        val screen = LiveScreens.startPlayer()
        val bar = screen.requireViewById<Toolbar>(R.id.toolbar)
        val share = screen.getString(R.string.live_detail_share)
        // The share item may appear in the bar only after the screen has loaded. It is found by
        // its label because it is shown as text.
        LiveScreens.await("share in the bar") { bar.touchables.any { (it as? TextView)?.text?.toString() == share } }
        bar.touchables.first { (it as? TextView)?.text?.toString() == share }.performClick()
        LiveScreens.await("the chooser") { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text ends with the link the server returned for the latest share record.
        assertTrue(text, text.endsWith(NewsRoutes.shares.last()["share_url"].asString))
    }
}

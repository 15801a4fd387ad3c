package br.com.velrerix.presentation.base.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YoutubeActivityTest {

    @Test
    fun theVideoIdIsFoundInEachLinkFormAndALiveChannelHasNone() {
        val activity = YoutubeActivity()
        assertEquals("abc123", activity.extractVideoId("https://www.youtube.com/watch?v=abc123&t=10"))
        assertEquals("abc123", activity.extractVideoId("https://youtu.be/abc123"))
        assertEquals("abc123", activity.extractVideoId("https://www.youtube.com/embed/abc123?autoplay=1"))
        assertNull(activity.extractVideoId("https://www.youtube.com/channel/xyz/live"))
        assertNull(activity.extractVideoId("https://vimeo.com/12345"))
    }
}

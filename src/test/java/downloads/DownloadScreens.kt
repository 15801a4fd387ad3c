package downloads

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The download screens' test support; the app's own start (TestVelreRixApp) gives Koin, the mapper and the server. */
object DownloadScreens {
    /** Runs the main looper until [value] gives something (answers come from other threads). */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}

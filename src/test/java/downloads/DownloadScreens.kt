/*
 * Shared helpers for the download screen tests. await is the polling loop used throughout: it runs
 * the main looper, asks for a value, and sleeps 20 ms between tries until something non-null
 * appears or ten seconds pass. downloadManager prepares the manager so the tests' request
 * positions match download ids, and finish sends the completion broadcast and checks how the file
 * is then opened. searchView walks the view tree to find the toolbar's search field.
 */
package downloads

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.robolectric.shadows.ShadowDownloadManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The download screens' test support; the app's own start (TestVelreRixApp) gives Koin, the mapper and the server. */
object DownloadScreens {
    /**
     * [context]'s download manager. Android numbers downloads from 1; Robolectric's from 0, which
     * is also the app's "no download yet", so a placeholder takes 0 and the job's first download is 1.
     */
    fun downloadManager(context: Context): ShadowDownloadManager {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The placeholder is only queued when the manager is empty, so a second call, or a call
        // after a download, adds nothing.
        if (shadowOf(manager).requestCount == 0) manager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/placeholder")))
        return shadowOf(manager)
    }

    /**
     * The download manager's word that download [id] is done, as Android sends it: the file opens
     * through the app's FileProvider, and the one download under way is over.
     */
    fun finish(activity: Activity, id: Long) {
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // The file opens through a chooser, whose EXTRA_INTENT holds the VIEW intent checked
        // below.
        val chooser = await("the file opened") { shadowOf(activity).nextStartedActivity }
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the scheme and authority are compared; the file's path within the provider is not
        // checked.
        assertEquals("content://br.com.velrerix.xmission.provider", "${view.data!!.scheme}://${view.data!!.authority}")
    }

    /** Runs the main looper until [value] gives something (answers come from other threads). */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The looper is run before each try, so work posted to the main thread from other
            // threads has finished before the value is asked for.
            value()?.let { return it }
            // The deadline is checked after a try, so one more attempt is made once the time has
            // passed before the wait fails.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The search field of [activity]'s toolbar menu. */
    fun searchView(activity: Activity): SearchView {
        // A breadth-first walk from the decor view; a Toolbar matches the first branch, so its
        // children are never queued, even when its menu lacks the search item.
        val views = ArrayDeque<View>(listOf(activity.window.decorView))
        while (views.isNotEmpty()) {
            when (val view = views.removeFirst()) {
                is Toolbar -> view.menu.findItem(R.id.action_search)?.let { return it.actionView as SearchView }
                is ViewGroup -> (0 until view.childCount).forEach { views += view.getChildAt(it) }
            }
        }
        // This is also thrown while the menu is not yet built, which is why the search test
        // retries the call inside await.
        throw AssertionError("no search field")
    }
}

/*
 * Drives the notification list end to end. After login, a plain host activity starts
 * NotificationListActivity, and that start intent is replayed into a Robolectric activity. The
 * test waits for the first page from NewsRoutes, taps the first row, and expects a
 * NotificationDialog. It then checks the server's read marks before and after tapping the read-all
 * menu action.
 */
package br.com.velrerix.presentation.notification

import android.app.Activity
import br.com.velrerix.presentation.jobs.PartJobs
import br.com.velrerix.presentation.jobs.PartJobs.row
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.NewsRoutes

/**
 * Job 9: the notifications list shows the first page; tapping an unread one opens it and marks it
 * read on the server; "read all" marks every one read.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    /**
     * Gathers the ids of every notification the server holds as read, across all pages in
     * NewsRoutes.notifications, in the map's iteration order.
     */
    private fun readOnServer() = NewsRoutes.notifications.values.flatten().filter { it["was_read"].asBoolean }.map { it["id"].asInt }

    @Test
    fun anOpenedNotificationAndThenAllAreMarkedRead() {
        PartJobs.logIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NotificationListActivity.start(host)
        // The activity is built from the exact intent that start sent, so any extras it relies on
        // are present.
        val screen = Robolectric.buildActivity(NotificationListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        PartJobs.await("the first page") { screen.adapter.notifications.size >= 10 }

        screen.recyclerView.recyclerView.row(0).itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is NotificationDialog)
        // This is an exact, ordered match: any extra id marked read, or a change in the order the
        // routes store them, fails it.
        PartJobs.await("the read mark") { readOnServer() == listOf(1, 10, 11, 12) }

        screen.menu.findItem(R.id.menu_notifications_read_all).actionView!!.performClick()
        // The server marks them first; the screen marks its rows when the answer reaches it.
        PartJobs.await("read all") { readOnServer().size == 12 && screen.adapter.notifications.all { it.wasRead } }
    }
}

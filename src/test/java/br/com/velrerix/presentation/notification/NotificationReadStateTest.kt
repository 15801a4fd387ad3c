/*
 * Tests NotificationAdapter on its own, with no activity: Robolectric inflates rows into a bare
 * FrameLayout, each row is bound by position, and the test then clicks it or marks everything read
 * through the adapter. The shared clicked list records the ids that the adapter's click callback
 * receives, so a test can check which rows reported a tap. The status image is gone for unread
 * rows and visible for read ones, so its visibility serves as the read mark.
 */
package br.com.velrerix.presentation.notification

import android.view.View
import android.widget.FrameLayout
import br.com.velrerix.models.Notification
import br.com.velrerix.models.NotificationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationReadStateTest {
    private val clicked = mutableListOf<Long>()
    /**
     * The callback only records ids. The wasRead flag is set by the adapter itself, as the first
     * test checks after the click.
     */
    private val adapter = NotificationAdapter { clicked += it.id }
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Each notification gets the same title, content and send date, so only the id and the read
     * flag differ between rows.
     */
    private fun notification(id: Long, read: Boolean) = Notification(id, read).apply {
        notificationInfo = NotificationInfo().apply {
            title = "Culto"
            content = "Hoje às 19h"
            sendDate = "2020-01-31T14:05:00"
        }
    }

    /**
     * Creates a holder for the row's view type and binds it the way a RecyclerView would, so the
     * bound views can be inspected without laying out a list. The position must already exist
     * among the appended notifications.
     */
    private fun bind(position: Int): NotificationAdapter.NotificationViewHolder {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                as NotificationAdapter.NotificationViewHolder
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun tappingAnUnreadNotificationMarksItRead() {
        adapter.appendNotifications(listOf(notification(1, false), notification(2, true)))

        val unread = bind(0)
        assertEquals(View.GONE, unread.statusImage.visibility)
        // The send date is shown as day/month/year with the time dropped.
        assertEquals("31/01/2020", unread.dateText.text.toString())
        assertEquals(View.VISIBLE, bind(1).statusImage.visibility)

        unread.itemView.performClick()

        assertEquals(listOf(1L), clicked)
        assertTrue(adapter.notifications[0].wasRead)
        // The click also updates the already bound holder, so its status image turns visible
        // without binding again.
        assertEquals(View.VISIBLE, unread.statusImage.visibility)
    }

    @Test
    fun readAllMarksEveryNotificationRead() {
        adapter.appendNotifications(listOf(notification(1, false), notification(2, false)))

        adapter.markAllRead()

        assertTrue(adapter.notifications.all { it.wasRead })
        assertEquals(View.VISIBLE, bind(0).statusImage.visibility)
        // markAllRead sets the flags without going through the click callback, so nothing is
        // recorded.
        assertFalse(clicked.isNotEmpty())
    }
}

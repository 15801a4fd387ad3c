/*
 * Feeds a view pager the three ticket purchase steps in a fixed order: ticket selection, ticket
 * info, then payment. Each fragment is created once with the adapter and returned for its
 * position. The fragments are public properties, so callers can reach them directly, and only the
 * current page is resumed.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import br.com.velrerix.presentation.event.fragments.ticket_purchase.EventTicketPurchasePaymentFragment
import br.com.velrerix.presentation.event.fragments.ticket_purchase.EventTicketPurchaseSelectTicketsFragment
import br.com.velrerix.presentation.event.fragments.ticket_purchase.EventTicketPurchaseTicketInfoFragment
import androidx.fragment.app.Fragment

class EventTicketPurchasePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val selectTicketsFragment = EventTicketPurchaseSelectTicketsFragment()
    val ticketInfoFragment = EventTicketPurchaseTicketInfoFragment()
    val paymentFragment = EventTicketPurchasePaymentFragment()

    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        // A position outside 0 to 2 falls back to the selection step instead of throwing.
        return when (position) {
            0 -> selectTicketsFragment
            1 -> ticketInfoFragment
            2 -> paymentFragment
            else -> selectTicketsFragment
        }
    }
}

/*
 * The first checkout page, which lists ticket types through TicketAdapter and binds the shared
 * purchase view model that the later steps also read. The fragment keeps no state of its own:
 * quantities and the total live in the activity-scoped view model.
 */
package br.com.velrerix.presentation.event.fragments.ticket_purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventTicketPurchaseSelectTicketsFragmentBinding
import br.com.velrerix.presentation.event.adapters.TicketAdapter
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Checkout step 1: the event's ticket types with a quantity picker each (limited by the type's
 * sale window and what is left) and the running total; its button asks for the attendee step.
 */
class EventTicketPurchaseSelectTicketsFragment : Fragment() {
    private val viewModel: EventTicketPurchaseViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EventTicketPurchaseSelectTicketsFragmentBinding.inflate(inflater)
        // Lets the layout's LiveData bindings follow this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ticketsList.layoutManager = LinearLayoutManager(requireContext())
        // A changed quantity re-posts the types, so the total and the attendee cards follow it.
        binding.ticketsList.adapter = TicketAdapter { viewModel.clearTicketTypes() }
        // The layout reads the types, quantities and total from this shared view model.
        binding.setTicketPurchaseViewModel(viewModel)
        return binding.root
    }
}

/*
 * Draws one ticket of a transaction as a pager page: the model comes in through newInstance as a
 * plain field, and the position comes through arguments. Only the position survives recreation, so
 * a page rebuilt without its model shows the bare layout.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.EventTicketDetailItemBinding
import br.com.velrerix.presentation.event.model.EventTransactionListModel
import br.com.velrerix.xmission.R
import qrcode.QRCodeGenerator

/**
 * One page of the tickets pager of a transaction: the ticket at [ARG_POSITION] with its owner,
 * type, number ("n of total") and its code drawn as a QR code; a tap on the page closes the pager.
 */
class EventTicketDetailFragment : Fragment() {
    /** Handed over by the pager like the pager's own model (its listener is the screen, not saved state). */
    private var model: EventTransactionListModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EventTicketDetailItemBinding>(
            inflater, R.layout.event_ticket_detail_qr_code_item, container, false,
        )
        // Without a model nothing is bound, and the layout stays empty.
        val model = model ?: return binding.root
        val position = requireArguments().getInt(ARG_POSITION)
        // getOrNull turns a null list or an out-of-range position into no ticket.
        val ticket = model.ticketList.value?.getOrNull(position)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setTransactionList(model)
        // Positions are zero-based, so the first page shows ticket 1 of the total.
        binding.setTicketIndex(position + 1)
        ticket?.let { binding.setTicketModel(it) }
        // A QR code is drawn only for a non-empty code, at 512 by 512, with black dark pixels on
        // white.
        ticket?.code?.takeIf { it.isNotEmpty() }?.let { code ->
            binding.ticketIcon.setImageBitmap(
                QRCodeGenerator.createQRCode(code)
                    .setSize(512, 512)
                    .setDarkPixels(
                        ContextCompat.getColor(requireContext(), R.color.solid_black),
                        ContextCompat.getColor(requireContext(), R.color.white),
                    )
                    .generate(),
            )
        }
        return binding.root
    }

    companion object {
        private const val ARG_POSITION = "event_ticket_detail_position"

        /**
         * The model is set directly on the instance, so it lasts only as long as this instance
         * does.
         */
        fun newInstance(model: EventTransactionListModel, position: Int) = EventTicketDetailFragment().apply {
            this.model = model
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}

/*
 * Shows event tickets in a list built on BaseAdapter. A tap on a row sends the ticket and its row
 * position to openEventTicketDetailFunc. The tickets list is one instance that bind empties and
 * refills in place, so each call replaces all earlier contents and rebinds every row.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseAdapter
import app.binding.BindableAdapter
import app.databinding.EventTransactionTicketItemBinding
import br.com.velrerix.presentation.event.model.EventTicketModel

class EventTicketAdapter(
    private val openEventTicketDetailFunc: (EventTicketModel, Int) -> Unit
) : BaseAdapter(), BindableAdapter<List<EventTicketModel>> {
    private val tickets: MutableList<EventTicketModel> = mutableListOf()

    override fun getDataCount(): Int = tickets.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is TicketViewHolder) {
            holder.bind(tickets[position], openEventTicketDetailFunc, position)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return TicketViewHolder.create(parent!!)
    }

    override fun bind(data: List<EventTicketModel>) {
        tickets.clear()

        tickets.addAll(data)

        notifyDataSetChanged()
    }

    class TicketViewHolder(private val binding: EventTransactionTicketItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is captured when the row is bound. Because bind always rebinds every row,
         * it matches the ticket's index in the last list passed to bind.
         */
        fun bind(
            item: EventTicketModel,
            openEventTicketDetailFunc: (EventTicketModel, Int) -> Unit,
            position: Int
        ) {
            binding.setTicket(item)

            binding.root.setOnClickListener { openEventTicketDetailFunc.invoke(item, position) }
        }

        companion object {
            fun create(parent: ViewGroup): TicketViewHolder {
                val binding = EventTransactionTicketItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TicketViewHolder(binding)
            }
        }
    }
}

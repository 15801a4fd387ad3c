/*
 * Shows a list of TicketQuantityModel entries in a RecyclerView, one inflated ticket row per
 * entry. The caller passes the full list to bind, which stores a copy and redraws every row.
 * onBindViewHolder then gives the entry at each position to its holder, which sets it as the
 * layout's ticket variable.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import br.com.velrerix.presentation.event.model.TicketQuantityModel
import app.databinding.EventTicketPurchaseItemBinding

class EventItemAdapter : RecyclerView.Adapter<EventItemAdapter.EventItemViewHolder>(), BindableAdapter<List<TicketQuantityModel>> {
    private var items: List<TicketQuantityModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventItemViewHolder {
        return EventItemViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EventItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun bind(data: List<TicketQuantityModel>) {
        // Because the list is copied, later edits to the caller's list are not seen until the next
        // bind call.
        items = data.toList()

        notifyDataSetChanged()
    }

    class EventItemViewHolder(private val binding: EventTicketPurchaseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): EventItemViewHolder {
                // attachToRoot is false because RecyclerView adds the row view itself.
                return EventItemViewHolder(
                    EventTicketPurchaseItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        fun bind(item: TicketQuantityModel) {
            binding.setTicket(item)
        }
    }
}

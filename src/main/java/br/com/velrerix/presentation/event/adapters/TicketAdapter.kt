/*
 * Shows selectable ticket types, each with an amount picker, colours and optional small-group
 * tags. bind stores a copy of the list and redraws all rows. Each holder binds its
 * TicketTypeSelectionModel to the layout and seeds the picker from the model. On every amount
 * change it writes the new value into the model, then calls the owner's notifyTicketListObserver
 * so the owner can react to the updated selection.
 */
package br.com.velrerix.presentation.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.event.model.TicketTypeSelectionModel
import br.com.velrerix.xmission.R
import app.databinding.EventTicketTypeItemBinding

class TicketAdapter(
    private val notifyTicketListObserver: () -> Unit
) : RecyclerView.Adapter<TicketAdapter.TicketViewHolder>(), BindableAdapter<List<TicketTypeSelectionModel>> {
    private var tickets: List<TicketTypeSelectionModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        return TicketViewHolder.create(parent)
    }

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(tickets[position], notifyTicketListObserver)
    }

    override fun bind(data: List<TicketTypeSelectionModel>) {
        tickets = data.toList()

        notifyDataSetChanged()
    }

    class TicketViewHolder(private val binding: EventTicketTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): TicketViewHolder {
                return TicketViewHolder(
                    EventTicketTypeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        fun bind(item: TicketTypeSelectionModel, notifyTicketListObserver: () -> Unit) {
            binding.viewModel = item

            binding.amountPicker.apply {
                // The picker starts from the live quantity, or 0 when it holds no value yet. The
                // limit falls back to -1 when quantity is null.
                setAmount(item.quantityLive.value ?: 0)
                setMaxAmount(item.quantity ?: -1)

                setOnAmountChange {
                    // The model is updated first, so the owner reads the new quantity once
                    // notified.
                    item.setQuantity(it)
                    notifyTicketListObserver()
                }
            }

            // Colours come from the model for this context and are set on every bind, so a
            // recycled row never keeps the previous ticket's colours.
            binding.ticketView.setBackgroundColor(item.getBackgroundColor(binding.root.context))
            binding.titleView.setTextColor(item.getTextColor(binding.root.context))
            binding.quantityView.setTextColor(item.getTextColor(binding.root.context))
            binding.dateView.setTextColor(item.getSubtitleColor(binding.root.context))
            binding.priceView.setTextColor(item.getSubtitleColor(binding.root.context))

            bindSmallGroups(item.entity.smallGroups)
        }

        private fun bindSmallGroups(list: List<SmallGroup>?) {
            // Null and empty lists both hide the tags. Otherwise the tags are shown using the
            // small padding dimension, which getDimension returns in pixels as a float and toInt
            // truncates.
            if (list.isNullOrEmpty()) {
                binding.tagComponent.hide()
            } else {
                binding.tagComponent.show()
                binding.tagComponent.setup(
                    list,
                    binding.root.resources.getDimension(R.dimen.padding_or_margin_small).toInt(),
                    0,
                    true
                )
            }
        }
    }
}

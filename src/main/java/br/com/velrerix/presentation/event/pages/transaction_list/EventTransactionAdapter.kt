/*
 * Shows a paged list of event transactions in a RecyclerView, and each row holds its own nested
 * list of tickets. Responses arrive through bind, which replaces, clears or appends to the backing
 * list depending on the page offset and payload type, then sends the matching change notification.
 * getDataCount and the item holder hooks read that same list. A ticket tap inside a row records
 * the ticket's position on the row model and then passes the row to the listener.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseAdapter
import app.binding.BindableAdapter
import app.databinding.EventTransactionItemBinding
import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.presentation.event.adapters.EventTicketAdapter
import br.com.velrerix.presentation.event.model.EventTicketModel
import br.com.velrerix.presentation.event.model.EventTransactionListModel
import data.response.Response
import event.model.EventTransactionOutput

class EventTransactionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: EventTransactionListener,
) : BaseAdapter(), BindableAdapter<Response<Any>> {
    /**
     * Last page metadata received; reset to null when a payload that is neither a page nor a
     * String clears the list.
     */
    private var pagination: PageMeta? = null
    /**
     * Row models in display order; onBindItemViewHolder indexes straight into it, so it must only
     * change together with a notify call.
     */
    private var transactions: MutableList<EventTransactionListModel> = mutableListOf()

    override fun getDataCount(): Int = transactions.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? EventTransactionAdapter.ViewHolder)?.bindView(lifecycleOwner, transactions[position], listener::openEventTicketDetail)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = ViewHolder.create(parent!!)

    override fun bind(data: Response<Any>) {
        // The footer is hidden on every response, whatever it carries.
        hideFooter()

        (data.data as? PagedList<*>)?.let {
            pagination = it.meta

            // An empty first page clears everything; an empty later page keeps the rows already
            // loaded.
            if (it.items.isEmpty() && it.meta.offset == 0L) {
                transactions.clear()
                notifyDataSetChanged()
                return
            }

            // Offset zero means a fresh first page, so the list is rebuilt rather than appended
            // to; items that are not EventTransactionOutput are dropped by filterIsInstance.
            if (pagination == null || it.meta.offset == 0L) {
                transactions.clear()
                transactions.addAll(it.items.filterIsInstance<EventTransactionOutput>().map { EventTransactionListModel(it, listener) })
                notifyDataSetChanged()
                return
            }

            // Later pages append: with 20 rows held and a page of 10, firstIndex is 20 and
            // positions 20 to 29 are announced as inserted, so existing rows are not rebound.
            val firstIndex = transactions.size
            transactions.addAll(it.items.filterIsInstance<EventTransactionOutput>().map { EventTransactionListModel(it, listener) })
            notifyItemRangeInserted(firstIndex, transactions.size - firstIndex)
            return
        } ?: if (data.data is String) return else {
            // Any other payload clears the list; a String keeps it as it is
            transactions.clear()
            pagination = null
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val binding: EventTransactionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(
            lifecycleOwner: LifecycleOwner,
            item: EventTransactionListModel,
            openEventTicketDetailFunc: (EventTransactionListModel) -> Unit,
        ) {
            // Stores the tapped position on the row model before calling the listener, so the
            // listener can read which ticket was chosen from the model it receives.
            fun openEventTransactionDetailFunc(ticket: EventTicketModel, position: Int) {
                item.selectedTicketPos = position
                openEventTicketDetailFunc(item)
            }

            binding.run {
                this.item = item
                this.lifecycleOwner = lifecycleOwner
                // A new ticket adapter and layout manager are built on every bind, so a recycled
                // holder does not keep the previous row's ticket callback.
                val eventTicketAdapter = EventTicketAdapter(::openEventTransactionDetailFunc)

                val linearLayoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )

                ticketsRecycler.apply {
                    layoutManager = linearLayoutManager
                    adapter = eventTicketAdapter
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = EventTransactionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                return ViewHolder(binding)
            }
        }
    }
}

/*
 * Turns a response payload into organizer rows that start collapsed behind a "see more" link. bind
 * takes the EventTicketBuyerInfo entries from the payload and keeps those with a non-blank display
 * name. While the shared expanded flag is false, getDataCount caps the row count and
 * InfoViewHolder.bind turns the third row into the link. Tapping the link sets the flag and
 * redraws all rows.
 */
package br.com.velrerix.presentation.event.adapters

import app.list.BaseAdapter
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import br.com.velrerix.presentation.event.model.EventOrganizerModel
import br.com.velrerix.xmission.R
import app.databinding.EventInfoItemBinding
import event.model.EventTicketBuyerInfo
import data.response.Response

class ExpandableEventInfoAdapter : BaseAdapter(), BindableAdapter<Response<*>> {
    /**
     * Read by getDataCount and by every InfoViewHolder; nothing in this class ever sets it back to
     * false.
     */
    private var expanded = false
    private val items = mutableListOf<EventOrganizerModel>()

    // While collapsed, two items are shown plus a third row used as the "see more" link
    override fun getDataCount(): Int {
        // With five items collapsed the count is 3: positions 0 and 1 show items, and position 2
        // shows the link instead of items[2]. With exactly three items the count is also 3, so the
        // third item is replaced by the link as well.
        return if (!expanded && items.size > 2) {
            3
        } else {
            items.size
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is InfoViewHolder) {
            holder.bind(items[position], position)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return InfoViewHolder(
            EventInfoItemBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            )
        )
    }

    override fun bind(data: Response<*>) {
        hideFooter()

        (data.data as? ArrayList<*>)?.let {
            if (it.isEmpty()) {
                items.clear()
                notifyDataSetChanged()

                return
            }

            items.clear()

            items.addAll(
                it
                    .filterIsInstance(EventTicketBuyerInfo::class.java)
                    .map {
                        EventOrganizerModel(it)
                    }
                    .filter {
                        !it.displayName.isBlank()
                    }
            )

            notifyDataSetChanged()
        } ?: run {
            items.clear()

            notifyDataSetChanged()
        }
    }

    /**
     * Only sets the flag; the rows change on the next full refresh, such as a later bind call.
     */
    fun expand() {
        expanded = true
    }

    inner class InfoViewHolder(private val binding: EventInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EventOrganizerModel, position: Int) {
            val context = binding.root.context

            if (!expanded && position == 2) {
                binding.valueView.visibility = View.GONE

                binding.titleView.apply {
                    text = context.getString(R.string.label_see_more)
                    gravity = Gravity.CENTER
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    setOnClickListener {
                        // Expanding makes getDataCount return the full size, so the
                        // full-list refresh below reveals the hidden rows.
                        expanded = true

                        notifyDataSetChanged()
                    }
                }
            } else {
                binding.valueView.apply {
                    visibility = View.VISIBLE
                    text = item.displayName
                }

                binding.titleView.apply {
                    text = "${item.title}:"
                    gravity = Gravity.START
                    // Clears just the underline bit that the link row set, so a recycled link row
                    // shows as a normal title.
                    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
            }
        }
    }
}

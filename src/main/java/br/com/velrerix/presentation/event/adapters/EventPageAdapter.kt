/*
 * Keeps a growing list of event summaries fed page by page from Response objects and shows them
 * through BaseAdapter's item hooks. applyResponse is the only way data enters: it reads the
 * response's PagedList, wraps each Event in an EventSummaryModel together with the listener, and
 * either replaces or extends the list depending on the page offset. Each row loads its image with
 * Glide and forwards clicks on it to the PageEventListener.
 */
package br.com.velrerix.presentation.event.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventRegularItemBinding
import br.com.velrerix.presentation.event.model.EventSummaryModel
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import event.model.Event
import app.paging.PageMeta
import app.paging.PagedList
import data.response.Response
import app.list.BaseAdapter

class EventPageAdapter(
    private val context: Context,
    private val listener: PageEventListener,
) : BaseAdapter() {

    /**
     * Metadata of the last page received; reset to null when a response carries no PagedList.
     */
    private var pagination: PageMeta? = null
    private var items = mutableListOf<EventSummaryModel>()

    override fun getDataCount(): Int = items.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? PageItemViewHolder)?.bind(context, items[position], listener)
    }

    override fun onCreateItemViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
        PageItemViewHolder.create(group!!)

    fun applyResponse(response: Response<*>) {
        hideFooter()
        // Any data that is not a PagedList, null included, takes the else branch and empties the
        // list.
        val pageList = response.data as? PagedList<*>

        if (pageList != null) {
            pagination = pageList.meta

            // An empty first page clears the list; an empty later page leaves earlier pages in
            // place.
            if (pageList.items.isEmpty() && pageList.meta.offset == 0L) {
                items.clear()
                notifyDataSetChanged()
                return
            }

            // An offset of zero is a first page: replace the list; later pages are appended.
            if (pagination == null || pageList.meta.offset == 0L) {
                items.clear()
                // filterIsInstance drops entries that are not Event, so the row count can be lower
                // than the page's item count.
                items.addAll(pageList.items.filterIsInstance<Event>().map { EventSummaryModel(it, listener) })
                notifyDataSetChanged()
            } else {
                val index = items.size
                items.addAll(pageList.items.filterIsInstance<Event>().map { EventSummaryModel(it, listener) })
                // Only the new tail is announced; for example 20 existing rows plus a page with 10
                // events gives index 20 and a count of 10, so rows 20 to 29 animate in while the
                // rest stay bound. A later page with no events notifies a range of zero.
                notifyItemRangeInserted(index, items.size - index)
            }
        } else {
            items.clear()
            pagination = null
            notifyDataSetChanged()
        }
    }

    class PageItemViewHolder private constructor(private val binding: EventRegularItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: EventSummaryModel, listener: PageEventListener) {
            binding.setViewModel(item)

            val requestOptions = RequestOptions()
                .transform(CenterInside(), RoundedCorners(8))

            // Blank descriptionText shows the square placeholder without a request; a failed load
            // of a non-blank value shows the rounded one.
            if (!item.descriptionText.isBlank())
                Glide.with(context)
                    .load(item.descriptionText)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.event_bg_no_image_round_placeholder)
                    .into(binding.eventRegularItemWithImage)
            else {
                Glide.with(context)
                    .load(R.drawable.event_bg_no_image_placeholder)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.eventRegularItemWithImage)
            }
            binding.root.setOnClickListener { listener.onEventClick(item.entity) }
        }

        companion object {
            fun create(parent: ViewGroup): PageItemViewHolder {
                val binding = EventRegularItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return PageItemViewHolder(binding)
            }
        }
    }
}

/*
 * Builds a month-by-month calendar from paged events, where each row is one month (a 0-based month
 * number plus a year) holding that month's sessions. Months without events still appear as empty
 * rows. bind receives each page: a first page, or one without meta, rebuilds all months; a later
 * page is appended through appendEvents; and any other Resource clears the calendar. appendEvents
 * fills the gaps between the offset month, each event's month and, on the last page, December of
 * next year. Events are grouped by start date in the order they arrive, so they are expected in
 * ascending start-date order.
 */
package br.com.velrerix.presentation.event.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseAdapter
import app.binding.BindableAdapter
import app.databinding.EventCalendarMonthItemBinding
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.hasNextPage
import app.scroll.Refreshable
import br.com.velrerix.presentation.event.model.EventMonthModel
import br.com.velrerix.presentation.event.model.EventSessionModel
import data.response.Resource
import event.model.Event
import java.util.Calendar

class MonthlyEventsAdapter(
    private val context: Context,
    private val onEventClick: (Event) -> Unit
) :
    BaseAdapter(), BindableAdapter<Resource<PagedList<Event>>>, Refreshable {
    private val months: MutableList<EventMonthModel> = mutableListOf()
    /**
     * The number of months after January of the current year where the calendar starts. It is read
     * only while months is empty, so setMonthOffset must run before a first-page bind for the
     * offset to take effect.
     */
    private var monthOffset: Int = 0
    /**
     * Meta of the page most recently given to bind. appendEvents reads it to decide whether to pad
     * the calendar out to the end of next year.
     */
    private var pageInfo: PageMeta? = null

    /**
     * Total number of sessions, found by adding up every month's eventList size.
     */
    override val id: Int get() =
        months.fold(0) { acc, item -> acc + item.eventList.size }

    override fun getDataCount(): Int = months.size

    /**
     * Inside the range, the id is the quantity of the month's first session, or the position when
     * that month is empty. Outside the range, the base adapter's id is used.
     */
    override fun getItemId(position: Int): Long {
        return if (position in months.indices) {
            months[position].eventList.firstOrNull()?.quantity?.toLong() ?: position.toLong()
        } else {
            super.getItemId(position)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is MonthViewHolder) {
            holder.bind(months[position], onEventClick)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MonthViewHolder.create(parent!!)
    }

    private fun appendEvents(list: List<Any?>) {
        // Example with current year Y: monthOffset 0 gives firstMonth 0 and (Y+1−Y)*12 + 11 + 1 =
        // 24 rows, January of Y through December of Y+1. monthOffset 14 gives firstYear Y+1,
        // firstMonth 2 and 0*12 + 9 + 1 = 10 rows, March through December of Y+1.
        if (list.isEmpty() && months.isEmpty()) {
            // No events: show empty months from the offset month through December of next year
            val firstYear = Calendar.getInstance().get(Calendar.YEAR) + (monthOffset / 12)
            val firstMonth = monthOffset % 12
            val months =
                (Calendar.getInstance().get(Calendar.YEAR) + 1 - firstYear) * 12 + ((12 - firstMonth) - 1) + 1

            for (i in 0 until months) {
                this.months.add(
                    EventMonthModel(
                        ((firstMonth + i) % 12),
                        Calendar.getInstance().get(Calendar.YEAR) + ((monthOffset + i) / 12),
                        mutableListOf()
                    )
                )
            }
        } else {
            list.forEach {
                if (it is Event) {
                    if (months.isEmpty()) {
                        // Pad empty months before the first event's month
                        val firstYear = Calendar.getInstance().get(Calendar.YEAR) + (monthOffset / 12)
                        val firstMonth = monthOffset % 12
                        val eventYear = it.dateInterval.startDate.year
                        // monthValue is 1-based, so subtracting 1 gives the 0-based month
                        // numbering used for every EventMonthModel here.
                        val eventMonth = it.dateInterval.startDate.monthValue - 1
                        // Example: monthOffset 0 and a first event in April of Y give 3, so
                        // January, February and March are added empty before April. A negative
                        // count, from an event before the offset month, makes the loop add
                        // nothing, so only the event's month is added.
                        val months = (eventYear - firstYear) * 12 + (eventMonth - firstMonth)

                        if (months == 0) {
                            this.months.add(
                                EventMonthModel(
                                    eventMonth,
                                    eventYear,
                                    mutableListOf(EventSessionModel(it))
                                )
                            )
                        } else {
                            for (i in 0 until months) {
                                this.months.add(
                                    EventMonthModel(
                                        ((firstMonth + i) % 12),
                                        Calendar.getInstance().get(Calendar.YEAR) + ((monthOffset + i) / 12),
                                        mutableListOf()
                                    )
                                )
                            }

                            this.months.add(
                                EventMonthModel(
                                    eventMonth,
                                    eventYear,
                                    mutableListOf(EventSessionModel(it))
                                )
                            )
                        }
                    } else {
                        // Same month: append; otherwise pad the gap up to the event's month
                        val lastMonth = months.last()
                        val lastMonthNumber = lastMonth.month % 12
                        val eventYear = it.dateInterval.startDate.year
                        val eventMonth = it.dateInterval.startDate.monthValue - 1

                        // Example: a last row of November (10) in Y and an event in February of
                        // Y+1 give 12 + (1 − 10) = 3. The else branch then pads December and
                        // January before adding February. A negative count, from an event earlier
                        // than the last row, also lands in else, adds no padding and appends a new
                        // row after the last one.
                        val months = (eventYear - lastMonth.year) * 12 + (eventMonth - lastMonthNumber)

                        when (months) {
                            0 -> {
                                lastMonth.eventList.add(EventSessionModel(it))
                            }

                            1 -> {
                                this.months.add(
                                    EventMonthModel(
                                        eventMonth,
                                        eventYear,
                                        mutableListOf(EventSessionModel(it))
                                    )
                                )
                            }

                            else -> {
                                for (i in 0 until months - 1) {
                                    this.months.add(
                                        EventMonthModel(
                                            (((lastMonthNumber) + i + 1) % 12),
                                            lastMonth.year + ((lastMonth.month + i + 1) / 12),
                                            mutableListOf()
                                        )
                                    )
                                }

                                this.months.add(
                                    EventMonthModel(
                                        eventMonth,
                                        eventYear,
                                        mutableListOf(EventSessionModel(it))
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Last page: pad empty months through December of next year
            if (pageInfo?.let { !it.hasNextPage } == true) {
                // bind sets pageInfo before calling appendEvents, so this check sees the page
                // being appended. Example: a last row of March (2) in Y gives 12 + 10 = 22, and i
                // from 1 to 21 adds April of Y through December of Y+1. A last row of December in
                // Y+1 gives 1, so nothing is added.
                val lastMonth = months.last()
                val lastMonthNumber = lastMonth.month % 12
                val months =
                    (Calendar.getInstance().get(Calendar.YEAR) + 1 - lastMonth.year) * 12 + ((12 - lastMonthNumber) - 1) + 1

                for (i in 1 until months) {
                    this.months.add(
                        EventMonthModel(
                            ((lastMonthNumber + i) % 12),
                            lastMonth.year + ((lastMonth.month + i) / 12),
                            mutableListOf()
                        )
                    )
                }
            }
        }
    }

    override fun bind(data: Resource<PagedList<Event>>) {
        hideFooter()
        if (data is Resource.Processed) {
            pageInfo = data.data.meta

            // A first page, or a page with no meta, discards every month and redraws the whole
            // list. Later pages keep the rows already shown.
            if (pageInfo == null || pageInfo?.offset == 0L) {
                months.clear()

                appendEvents(data.data.items)

                notifyDataSetChanged()
            } else {
                val oldSize = months.size

                appendEvents(data.data.items)

                // The last existing month may have gained sessions from this page, so it is
                // refreshed with a payload. onBindViewHolder turns that payload into a header-only
                // rebind instead of rebuilding the nested list.
                notifyItemChanged(oldSize - 1, mutableListOf(true))

                if (months.size > oldSize) {
                    notifyItemRangeInserted(oldSize, months.size - oldSize)
                }
            }
        } else {
            // Any Resource other than Processed empties the calendar and drops the stored page
            // meta.
            months.clear()

            pageInfo = null

            notifyDataSetChanged()
        }
    }

    fun setMonthOffset(offset: Int) {
        monthOffset = offset
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any payload refreshes only the month model through bindHeader. Without payloads, binding
        // falls through to the base adapter's full binding.
        if (payloads.isNotEmpty()) {
            if (holder is MonthViewHolder) {
                holder.bindHeader(months[position])
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    class MonthViewHolder(private val binding: EventCalendarMonthItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind installs a new layout manager and a new EventListAdapter with stable ids
         * turned on, so a recycled holder does not keep another month's nested adapter. The nested
         * list caches up to 20 off-screen rows.
         */
        fun bind(item: EventMonthModel, onEventClick: (Event) -> Unit) {
            binding.setMonthModel(item)

            binding.daysList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            val rvAdapter = EventListAdapter(onEventClick)
            rvAdapter.setHasStableIds(true)
            binding.daysList.setItemViewCacheSize(20)
            binding.daysList.adapter = rvAdapter
        }

        fun bindHeader(item: EventMonthModel) {
            binding.setMonthModel(item)
        }

        companion object {
            fun create(parent: ViewGroup): MonthViewHolder {
                val binding = EventCalendarMonthItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return MonthViewHolder(binding)
            }
        }
    }
}

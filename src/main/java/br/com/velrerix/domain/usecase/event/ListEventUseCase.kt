/*
 * Turns a list of event filters chosen in the UI into the query parameters of
 * EventRepository.getEventList and returns its paged result. listEvents first rejects a selection
 * with more than one date filter or more than one type filter. It then records every other filter
 * type in a presence map, collecting category ids, the from-month value and a parsed date
 * alongside. Date bounds are computed from the current time with Calendar. hasDateFilter decides
 * when the start bounds are dropped because the range is sent instead through the week, month or
 * day parameters.
 */
package br.com.velrerix.domain.usecase.event

import analytics.DateFormatter
import app.paging.PagedList
import app.repository.EventRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError
import br.com.velrerix.presentation.event.pages.filter.EventFilter
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import event.model.Event
import java.util.Calendar
import java.util.Date

class ListEventUseCase(
    private val repository: EventRepository
) {

    /**
     * Validates the selected filters and searches the events matching them.
     *
     * Fails when more than one date filter or more than one type filter is selected.
     */
    suspend fun listEvents(
        pageSize: Long,
        page: Long,
        filters: List<EventFilter>
    ): Result<PagedList<Event>> {
        // The six date kinds are counted together: selecting TODAY and THIS_WEEK gives 2 and
        // fails, while a single one of them passes.
        if (filters.count { it.type == EventFilterType.TODAY || it.type == EventFilterType.THIS_WEEK || it.type == EventFilterType.THIS_MONTH || it.type == EventFilterType.NEXT_MONTH || it.type == EventFilterType.FROM_MONTH || it.type == EventFilterType.DATE } > 1)
            return Result.Error(Result.Error.Type.GENERIC, null, MoreThenOneDataFilterThrowable())

        // ALL, FREE_TO_PARTICIPATE and PAY_TO_PARTICIPATE are mutually exclusive; choosing free
        // and paid together counts 2 and fails.
        if (filters.count { it.type == EventFilterType.ALL || it.type == EventFilterType.FREE_TO_PARTICIPATE || it.type == EventFilterType.PAY_TO_PARTICIPATE } > 1)
            return Result.Error(Result.Error.Type.GENERIC, null, MoreThenOneTypeFilterThrowable())

        // Holds true for each selected type; an unselected type reads as null, which is why the
        // flags below turn into true or null and never false.
        val filterMap = hashMapOf<EventFilterType, Boolean>()

        var fromMonth: Int? = null
        var searchDate: Calendar? = null
        // Stays null when no CATEGORY filter is present, so the repository receives null rather
        // than an empty list; a category without id is added as 0.
        var categories: MutableList<Int>? = null
        filters.forEach { filter ->
            when (filter.type) {
                EventFilterType.CATEGORY -> {
                    if (categories == null)
                        categories = mutableListOf(filter.id ?: 0)
                    else
                        categories?.add(filter.id ?: 0)
                }

                EventFilterType.FROM_MONTH -> {
                    // The id is compared with and written into Calendar.MONTH, so it is treated as
                    // a zero-based month (0 is January).
                    fromMonth = filter.id
                    filterMap[filter.type] = true
                }

                EventFilterType.DATE -> {
                    // A DATE filter without a name is dropped entirely: it is not put in
                    // filterMap, so neither day nor hasDateFilter sees it.
                    filter.name?.let {
                        searchDate = DateFormatter.parseToCalendar(it, "dd/MM/yyyy")
                        filterMap[filter.type] = true
                    }
                }

                else -> {
                    filterMap[filter.type] = true
                }
            }
        }

        // INCLUDE_LIVE lifts the live restriction by sending null; without it, isLive is false.
        // NEXT_MONTH spans from the 1st of next month to its last day, and Calendar's lenient
        // month arithmetic carries December into January of the next year. FROM_MONTH ends at
        // 23:59:59 on 31 December of the following year.
        return repository.getEventList(
            offset = page.toInt(),
            limit = pageSize.toInt(),
            isLive = if (filterMap[EventFilterType.INCLUDE_LIVE] == true) null else false,
            categoriesFilter = categories,
            payToParticipate = if (filterMap[EventFilterType.PAY_TO_PARTICIPATE] == true) true else null,
            hasFreeTickets = if (filterMap[EventFilterType.FREE_TO_PARTICIPATE] == true) true else null,
            isSubscriptionActive = if (filterMap[EventFilterType.WITH_SUBSCRIPTION] == true) true else null,
            startDateGte = if (hasDateFilter(filterMap))
                null
            else if (filterMap[EventFilterType.FROM_MONTH] == true && fromMonth != null) {
                // Example: on the 14th of the current month with fromMonth equal to that month,
                // every call starts on the 14th; picking another month starts on its 1st.
                Calendar.getInstance().apply {
                    // Calendar.MONTH is zero-based too, so this matches fromMonth only when the
                    // chosen month is the current one.
                    val monthOfYear = get(Calendar.MONTH)

                    val firstDayOfMonth = if (fromMonth == monthOfYear)
                        get(Calendar.DAY_OF_MONTH)
                    else
                        1

                    set(Calendar.YEAR, get(Calendar.YEAR))
                    set(Calendar.MONTH, fromMonth!!)
                    set(Calendar.DAY_OF_MONTH, firstDayOfMonth)
                }.time
            } else if (filterMap[EventFilterType.NEXT_MONTH] == true)
                Calendar.getInstance().apply {
                    set(Calendar.YEAR, get(Calendar.YEAR))
                    set(Calendar.MONTH, get(Calendar.MONTH) + 1)
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time
            else null,
            startDateLte = if (hasDateFilter(filterMap)) null
            else if (filterMap[EventFilterType.NEXT_MONTH] == true)
                Calendar.getInstance().apply {
                    set(Calendar.YEAR, get(Calendar.YEAR))
                    set(Calendar.MONTH, get(Calendar.MONTH) + 1)
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }.time
            else if (filterMap[EventFilterType.FROM_MONTH] == true)
                Calendar.getInstance().apply {
                    set(Calendar.YEAR, get(Calendar.YEAR) + 1)
                    set(Calendar.MONTH, 11)
                    set(Calendar.DAY_OF_MONTH, 31)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.time
            else null,
            endDateGte = if (filterMap[EventFilterType.NEXT] == true) Date() else null,
            isHighlighted = filterMap[EventFilterType.HIGHLIGHTED],
            day = if (filterMap[EventFilterType.TODAY] != null) Date() else if (filterMap[EventFilterType.DATE] == true) searchDate!!.time else null,
            thisWeek = filterMap[EventFilterType.THIS_WEEK],
            thisMonth = filterMap[EventFilterType.THIS_MONTH],
            agendaEnabled = filterMap[EventFilterType.AGENDA_ENABLED],
            orderBy = if (filterMap[EventFilterType.NEXT] == true) "start" else null
        )
    }

    /**
     * THIS_MONTH, THIS_WEEK and DATE are sent through thisMonth, thisWeek and day, so when any is
     * selected both start-date bounds are sent as null.
     */
    fun hasDateFilter(filters: HashMap<EventFilterType, Boolean>): Boolean {
        return (filters[EventFilterType.THIS_MONTH] == true || filters[EventFilterType.THIS_WEEK] == true || filters[EventFilterType.DATE] == true)
    }

    // Message is a data class and cannot be extended: these build the two refusals instead.
    @Suppress("FunctionName")
    fun MoreThenOneTypeFilterThrowable() = Message(MessageError("Mais de um filtro de tipo selecionado."))

    /**
     * Returned when more than one of the six date filter kinds counted at the top of listEvents is
     * selected.
     */
    @Suppress("FunctionName")
    fun MoreThenOneDataFilterThrowable() = Message(MessageError("Mais de um filtro de data selecionado."))

}

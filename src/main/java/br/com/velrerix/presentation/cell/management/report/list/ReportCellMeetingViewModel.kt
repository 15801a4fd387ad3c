/*
 * Loads a cell's meetings one page at a time for the ALL, PENDING and FILLED categories and shows
 * the selected category's page to observers through LiveData. Three PagedListUI caches, indexed by
 * category ordinal, keep each category's items and cursor, so switching categories keeps the pages
 * already loaded. loadCellMeetings picks the selected category's use case and works out the page
 * number from that category's cursor. It then appends the mapped results, moves the cursor
 * forward, and posts the new page only if that category is still selected. updateMeeting edits the
 * caches in place without posting, so the caller must call publishMeetings to show the change.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.xmission.R
import cell.CellMeeting
import cell.usecase.ListAllCellMeetings
import cell.usecase.ListFilledCellMeetings
import cell.usecase.ListPendingCellMeetings
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import util.datetime.padTwoDigits

/**
 * categoryIndex must be a valid index into ReportCellMeetingCategoryUI.values(), otherwise
 * building selectedCategory throws.
 */
class ReportCellMeetingViewModel(
    application: Application,
    private val cellId: Long,
    private val mCellName: String,
    categoryIndex: Int,
    private val viewCellMeetingAllListUseCase: ListAllCellMeetings,
    private val viewCellMeetingPendingListUseCase: ListPendingCellMeetings,
    private val viewCellMeetingFilledListUseCase: ListFilledCellMeetings,
) : AndroidViewModel(application) {

    /**
     * loadCellMeetings posts only the newly fetched items here, while publishMeetings posts the
     * whole cached list of the selected category.
     */
    private val meetings = MutableLiveData<PagedList<ReportCellMeetingUI>>()
    /**
     * Position in this list matches the category ordinal. Each cache starts with limit 10, an
     * empty next and offset 0, the same cursor that updateMeeting writes when it resets FILLED.
     */
    private val pagedLists = listOf(
        PagedListUI(PageMeta(10, "", 0, 0), mutableListOf<ReportCellMeetingUI>()),
        PagedListUI(PageMeta(10, "", 0, 0), mutableListOf<ReportCellMeetingUI>()),
        PagedListUI(PageMeta(10, "", 0, 0), mutableListOf<ReportCellMeetingUI>())
    )

    private val selectedCategory = MutableLiveData(ReportCellMeetingCategoryUI.values()[categoryIndex])

    /**
     * Holds the filter chips together with the index that starts selected.
     */
    private val categoryFilters = MutableLiveData<Pair<List<CategoryType>, Int>>()

    /**
     * Loads are launched as children of this job, so cancelChildren can stop them while the job
     * itself stays usable for later launches.
     */
    private val job = Job()
    /**
     * showLoading posts true, and loadCellMeetings posts false once the request returns, whether
     * it succeeded or failed.
     */
    private val loading = MutableLiveData<Event<Boolean>>()
    private val error = MutableLiveData<Event<Boolean>>()

    init {
        categoryFilters.value = Pair(createCategoryFilters(), categoryIndex)
    }

    fun getMeetings(): MutableLiveData<PagedList<ReportCellMeetingUI>> = meetings

    fun getLoading(): LiveData<Event<Boolean>> = loading

    fun getError(): LiveData<Event<Boolean>> = error

    fun getCellId(): Long = cellId

    fun getCellName(): String = mCellName

    fun getCategoryLiveData(): LiveData<ReportCellMeetingCategoryUI>? = selectedCategory

    fun getSelectedCategory(): ReportCellMeetingCategoryUI? = selectedCategory.value

    fun getCategoryFilters(): LiveData<Pair<List<CategoryType>, Int>> = categoryFilters

    /**
     * Shows everything cached for the selected category, for example after switching categories. A
     * null selection falls back to cache 0.
     */
    fun publishMeetings() {
        meetings.postValue(
            PagedList(
                pagedLists[selectedCategory.value?.ordinal ?: 0].meta,
                pagedLists[selectedCategory.value?.ordinal ?: 0].items
            )
        )
    }

    /**
     * index is a CategoryType id, which createCategoryFilters sets to the category's position, so
     * it maps straight back into values(). This only changes the selection and does not load
     * anything.
     */
    fun selectCategory(index: Long) {
        selectedCategory.value = ReportCellMeetingCategoryUI.values()[index.toInt()]
    }

    fun getSelectedMeta(): PageMeta? {
        return pagedLists[selectedCategory.value?.ordinal ?: 0].meta
    }

    /**
     * The selected category is read when the lambda runs, not when it is built. Page = offset /
     * limit + 1 in integer division. For example, offset 0 and limit 10 give page 1, and offset 20
     * gives page 3.
     */
    private fun getSelectedCategoryUseCase(): suspend () -> Result<PagedList<CellMeeting>> = {
        when {
            selectedCategory.value == ReportCellMeetingCategoryUI.ALL -> viewCellMeetingAllListUseCase.listAllMeetings(
                cellId,
                pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].meta.let { (it.offset / it.limit + 1).toInt() },
                pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].meta.limit.toInt()
            )
            selectedCategory.value == ReportCellMeetingCategoryUI.PENDING -> viewCellMeetingPendingListUseCase.listPendingMeetings(
                cellId,
                pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].meta.let { (it.offset / it.limit + 1).toInt() },
                pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].meta.limit.toInt()
            )
            selectedCategory.value == ReportCellMeetingCategoryUI.FILLED -> viewCellMeetingFilledListUseCase.listFilledMeetings(
                cellId,
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].meta.let { (it.offset / it.limit + 1).toInt() },
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].meta.limit.toInt()
            )
            else -> viewCellMeetingAllListUseCase.listAllMeetings(cellId, 1, 10)
        }
    }

    fun loadCellMeetings() {
        // Stops any load still running before starting a new one
        job.cancelChildren()
        viewModelScope.launch(Dispatchers.IO + job) {
            // The index is captured before the request, so results land in the cache of the
            // category that asked, even if the user switches while it runs.
            val selectedIndex = getSelectedCategory()?.ordinal ?: 0

            val result = getSelectedCategoryUseCase().invoke()
            loading.postValue(Event(false))
            when (result) {
                is Result.Success -> {
                    val page = result.data

                    val list = page.items.toMeetingUIs()
                    // The cursor moves on by one page using the response's own limit and offset.
                    // For example, offset 10 with limit 10 becomes 20, so the next call asks for
                    // page 3.
                    val meta = PageMeta(
                        page.meta.limit,
                        page.meta.next,
                        page.meta.limit + page.meta.offset,
                        0
                    )

                    // Items are appended, never replaced, so the cache grows page by page.
                    // Repeating a load for the same cursor is avoided only because the meta is
                    // advanced right after.
                    pagedLists[selectedIndex].items.addAll(list)
                    pagedLists[selectedIndex].meta = meta

                    // If the user switched categories meanwhile, only the cache is updated.
                    // publishMeetings shows it later.
                    if (selectedIndex == getSelectedCategory()?.ordinal) {
                        meetings.postValue(PagedList(meta, list))
                    }
                }
                is Result.Error -> {
                    // On failure the cache and cursor stay as they were, so the next load asks for
                    // the same page again.
                    error.postValue(Event(true))
                }
            }
        }
    }

    /**
     * It does not clear anything. It fetches the page after the cached offset and appends it.
     */
    fun refresh() = loadCellMeetings()

    fun showLoading() {
        loading.postValue(Event(true))
    }

    /**
     * index is the position in the selected category's cached list, and an out-of-range index
     * skips that edit. With ALL selected, the entry is replaced and any PENDING entry with the
     * same id is removed, whatever isReported is. With PENDING selected, the entry is removed and
     * the ALL entry with the same id is replaced. Nothing is posted here.
     */
    fun updateMeeting(
        reportCellMeetingUI: ReportCellMeetingUI,
        index: Int
    ) {
        // With no category selected, nothing changes.
        getSelectedCategory()?.let {
            when (it.ordinal) {
                ReportCellMeetingCategoryUI.ALL.ordinal -> {
                    if (index in pagedLists[it.ordinal].items.indices) {
                        pagedLists[it.ordinal].items[index] = reportCellMeetingUI
                    }

                    // Matches by id and touches only the first match.
                    var indexPendingList = pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal]
                        .items
                        .indexOfFirst { meeting -> meeting.id == reportCellMeetingUI.id }
                    if (indexPendingList != -1) {
                        pagedLists[ReportCellMeetingCategoryUI.PENDING.ordinal].items.removeAt(
                            indexPendingList
                        )
                    }
                }
                ReportCellMeetingCategoryUI.PENDING.ordinal -> {
                    if (index in pagedLists[it.ordinal].items.indices) {
                        pagedLists[it.ordinal].items.removeAt(index)
                    }

                    var indexAllList = pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal]
                        .items
                        .indexOfFirst { meeting -> meeting.id == reportCellMeetingUI.id }
                    if (indexAllList != -1) {
                        pagedLists[ReportCellMeetingCategoryUI.ALL.ordinal].items[indexAllList] =
                            reportCellMeetingUI
                    }
                }
            }
            // The filled list is reset to its first page so it gets reloaded when the meeting is
            // reported; FILLED selection itself is not handled above.
            if (reportCellMeetingUI.isReported) {
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].items.clear()
                pagedLists[ReportCellMeetingCategoryUI.FILLED.ordinal].meta = PageMeta(10, "", 0, 0)
            }
        }
    }

    /**
     * Ids are the enum positions, which selectCategory relies on when indexing values().
     */
    private fun createCategoryFilters() = ReportCellMeetingCategoryUI.values().mapIndexed { index, category -> CategoryType(id = index.toLong(), titleRes = category.stringRes) }

    /**
     * Maps domain meetings to the UI model used by every category cache.
     */
    private fun List<CellMeeting>.toMeetingUIs() = map { meeting ->
        val meetingDate = meeting.date
        val day = padTwoDigits(meetingDate.dayOfMonth)
        val weekDay = meetingDate.weekdayName
        val dayMonth = meetingDate.toString()
        // Drops the "-feira" suffix of Portuguese weekday names
        val hour = "$weekDay, ${meetingDate.hour}h".replace("-feira", "")
        // Calendar.getInstance uses the default time zone, so this Calendar reflects the meeting
        // instant in that zone.
        val realDate = Calendar.getInstance()
        realDate.time = Date(meetingDate.toEpochMillis())
        val dayMonthYear = meetingDate.format("yyyy-MM-dd")
        // Numeric cell id taken from the cell resource URI, 0 when it can't be parsed
        val cellIdText = meeting.cellUri.substringBeforeLast("/").substringAfterLast("/")
        // For a URI ending "a/b/42/", substringBeforeLast gives "a/b/42" and substringAfterLast
        // gives "42". For "a/42" with no trailing slash, the result is "a", which fails to parse
        // and yields 0.
        val cellId = try {
            cellIdText.toInt()
        } catch (e: Throwable) {
            0
        }
        val meetingId = meeting.id
        val meetingName = getFormattedString(R.string.report_cell_meeting_hint_meeting_day_hour, dayMonth, hour)
        val canceled = meeting.isCanceled
        val done = meeting.isReported
        // Canceled meetings get on_surface_variant, and every other meeting gets secondary.
        val stateColor = if (meeting.isCanceled) R.color.on_surface_variant else R.color.secondary
        val address = meeting.formattedLocation
        val participants = meeting.participants
        val visitors = meeting.visitors
        val material = meeting.material?.let {
            ReportCellMeetingMaterialUI(
                name = it.name,
                url = it.url,
                theme = it.theme,
                resourceUri = it.resourceUri
            )
        }
        val cancelText = meeting.cancelReasonDisplay
        val cancelReason = meeting.cancelReasonText
        // A null observation becomes an empty string.
        val observations = meeting.observation.orEmpty()
        val contribution = meeting.contribution
        val cellUri = meeting.cellUri

        ReportCellMeetingUI(
            id = meetingId,
            title = meetingName,
            realDate = realDate,
            meetingDay = day,
            meetingDayOfWeek = weekDay,
            normalDate = dayMonthYear,
            formattedDate = dayMonth,
            isReported = done,
            isCanceled = canceled,
            colorHighlight = stateColor,
            formattedLocation = address,
            formattedDayHour = hour,
            participants = participants.map {
                // Participants and visitors map the same way, and a missing photo becomes an empty
                // string.
                ReportCellMeetingMemberUI(
                    memberId = it.id,
                    name = it.name,
                    photo = it.photo.orEmpty(),
                )
            },
            visitors = visitors.map {
                ReportCellMeetingMemberUI(
                    memberId = it.id,
                    name = it.name,
                    photo = it.photo.orEmpty(),
                )
            },
            material = material,
            cancelReasonDisplay = cancelText,
            cancelReasonText = cancelReason,
            observation = observations,
            contribution = contribution,
            cellId = cellId,
            cellUri = cellUri,
            cellName = getCellName(),
        )
    }
}

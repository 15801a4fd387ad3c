/*
 * Backs a screen that searches a cell's member profiles and lets the user pick one for a meeting
 * report. Searches and page loads run through a single cancellable job on the IO dispatcher and
 * post paged results, an empty state or an error to uiState, updating searchTerm and pagination as
 * they go. Tapping a row looks up that person as a cell member, keeps the result as selectedMember
 * and reports progress through navigationEvents.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import belbevan.MemberItem
import function.types.ClickCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.paging.PageMeta
import app.paging.PagedList
import data.response.Response as Response2
import analytics.SessionManager
import cell.usecase.GetCellMember
import cell.usecase.ListCellMemberProfiles

class ReportCellMeetingRegisterSearchMemberViewModel(
    val memberStatus: ReportCellMeetingRegisterMemberStatus?,
    val cellMeetingUI: ReportCellMeetingUI?,
    private val searchMemberUseCase: ListCellMemberProfiles,
    private val addExistingMemberToCellUseCase: GetCellMember,
) : ViewModel() {

    private val _navigationEvents =
        MutableLiveData<ReportCellMeetingRegisterSearchMemberNavigationOption?>()
    val navigationEvents: LiveData<ReportCellMeetingRegisterSearchMemberNavigationOption?>
        get() = _navigationEvents

    private var loadJob: Job? = null

    /**
     * Null until a member lookup succeeds, and also null whenever memberStatus is null.
     */
    val selectedMemberUI: ReportCellMeetingRegisterCellMemberUI?
        get() = selectedMember?.let { ReportCellMeetingRegisterCellMemberUI(it, true, memberStatus ?: return null) }

    val memberRealName: String?
        get() = memberStatus?.realName

    private var selectedMember: CellMember? = null

    var searchTerm: String? = null
        private set

    private val debounceMillis: Long = 500

    private val _uiState = MutableLiveData<Response2<PagedList<MemberItem>?>>(Response2.empty())
    val uiState: LiveData<Response2<PagedList<MemberItem>?>>
        get() = _uiState

    /**
     * Starts at offset 0 with pageSize as the limit, and is replaced by the meta of every
     * successful search.
     */
    var pagination = PageMeta(pageSize.toLong(), null, 0L, 0L)
        private set

    /**
     * Never reassigned here, so every call to searchMember fetches from offset 0, the first page.
     */
    private var offset: Long = 0L

    private val churchId = SessionManager.getInstance().user.id

    /** Each found person's row calls back here when tapped. */
    private val memberClick = object : ClickCallback<MemberItem, Unit> {
        override fun invoke(value: MemberItem) = onMemberClick(value)
    }

    init {
        // Loads the unfiltered first page at once, with no debounce.
        searchMember(null, false)
    }

    fun searchMember(field: String?, hasDelay: Boolean = true) {
        // Cancelling the previous job gives the debounce: if the user types "a", "an", "ana"
        // within 500 ms, each earlier job is cancelled inside delay, so only "ana" posts loading
        // and searches.
        loadJob?.cancel()

        loadJob = this@ReportCellMeetingRegisterSearchMemberViewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (hasDelay) delay(debounceMillis)

                // postValue is required here because this code runs on an IO thread.
                _uiState.postValue(Response2.loading())
                search(field, pageSize, offset)
            }
        }
    }

    private fun onMemberClick(member: MemberItem) {
        // Posted before the lookup starts. If cellMeetingUI or memberStatus is null, nothing
        // follows this event.
        _navigationEvents.postValue(ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSING)

        viewModelScope.launch {
            cellMeetingUI ?: return@launch
            memberStatus ?: return@launch

            val result = addExistingMemberToCellUseCase.getCellMember(
                cellId = cellMeetingUI.cellUri,
                membershipId = member.entity.resourceUri,
                name = memberStatus.realName,
            )

            // A result that is neither Success nor Error posts no event and leaves selectedMember
            // unchanged.
            if (result is Result.Success) {
                selectedMember = result.data
                _navigationEvents.postValue(ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSED)
            } else if (result is Result.Error) {
                _navigationEvents.postValue(ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_ERROR)
            }
        }
    }

    fun requestAddMember() {
        _navigationEvents.postValue(ReportCellMeetingRegisterSearchMemberNavigationOption.ADD_MEMBER)
    }

    private suspend fun search(field: String?, pageSize: Long, offset: Long) {
        this.searchTerm = field

        // A null cellMeetingUI sends cell id 0.
        val searchResult = searchMemberUseCase.listCellMemberProfiles(field, (cellMeetingUI?.cellId ?: 0).toLong(), offset, pageSize.toInt())

        if (searchResult is Result.Success) {
            val membersList = searchResult.data

            this.pagination = membersList.meta

            // An empty first page posts Response2.empty() instead of success with an empty list, so
            // the screen can show its empty state.
            if (membersList.items.isNotEmpty() || membersList.meta.offset > 0L) {
                val membersItemList = membersList.items.map { MemberItem(it, memberClick) }
                val responseData = PagedList(membersList.meta, membersItemList)
                _uiState.postValue(Response2.success(responseData))
            } else {
                _uiState.postValue(Response2.empty())
            }
        } else if (searchResult is Result.Error) {
            val errorResponse = Response2.error<PagedList<MemberItem>?>(Throwable(searchResult.errorMessage))
            this._uiState.postValue(errorResponse)
        }
    }

    fun loadMore() {
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Continues the last term from the next page. With limit 15 and offset 0 the
                // request uses offset 15. Unlike searchMember it posts no loading state and has no
                // delay, and it also cancels any pending search.
                search(searchTerm, pagination.limit, pagination.offset + pagination.limit)
            }
        }
    }

    companion object {
        private const val pageSize = 15L
    }
}

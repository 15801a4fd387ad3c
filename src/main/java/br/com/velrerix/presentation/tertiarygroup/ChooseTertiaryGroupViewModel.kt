/*
 * Drives a searchable, paged list of tertiary groups: a query change clears the collected results
 * and fetches the first page, and later pages are appended to the same list. Each fetch passes the
 * current query and the last page's meta to SearchUseCase, maps the results to
 * TertiaryGroupSearchUI, and publishes Loading followed by Loaded, Empty or Error through
 * pageStates. All fetches run on Main as children of one Job, whose children are cancelled before
 * each new fetch so that only the latest request can publish. A selected item goes to one of two
 * event streams, depending on whether it is active.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.model.PagedListStateUI
import br.com.velrerix.xmission.R
import search2.TertiaryGroup2 as TertiaryGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.livedata.Event
import app.mapper2.ListMapper
import data.response.MetaUI
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.endOffset
import app.paging.hasNextPage
import search.usecase.SearchUseCase

class ChooseTertiaryGroupViewModel(
    private val getTertiaryGroupBySearch: SearchUseCase,
    private val tertiaryGroupSearchUIListMapper: ListMapper<TertiaryGroup, TertiaryGroupSearchUI>,
    application: Application
) : AndroidViewModel(application) {

    // region - PAGED LIST STATE
    private val pageStateEvents = MutableLiveData<PagedListStateUI<List<TertiaryGroupSearchUI>>>()
    val pageStates: LiveData<PagedListStateUI<List<TertiaryGroupSearchUI>>> = pageStateEvents
    // endregion

    // region - ITEM SELECTED
    private val itemClickEvents = MutableLiveData<Event<TertiaryGroupSearchUI>>()
    val itemClicks: LiveData<Event<TertiaryGroupSearchUI>> = itemClickEvents

    /**
     * Receives selections of items whose isActive is true; itemClicks receives all other
     * selections.
     */
    private val activeItemEvents = MutableLiveData<Event<TertiaryGroupSearchUI>>()
    val activeItemClicks: LiveData<Event<TertiaryGroupSearchUI>> = activeItemEvents
    // endregion

    private var pageInfo: PageMeta? = null
    /**
     * Collects every page loaded since the last reset; each Loaded state receives this same list
     * instance.
     */
    private var items: MutableList<TertiaryGroupSearchUI> = mutableListOf()
    private var query: String = ""
    /**
     * Parent of every fetch coroutine, so cancelling its children stops any earlier fetch.
     */
    private val job = Job()

    fun onQueryChanged(newQuery: String) {
        // Repeating the current query does nothing: for example, "ab" followed by "ab" starts only
        // one fetch.
        if (newQuery == query) return
        query = newQuery
        resetResults()
        loadFirstPage()
    }

    fun loadFirstPage() {
        loadPage(PagedListStateUI.PageType.FIRST)
    }

    fun resetResults() {
        items = mutableListOf()
        pageInfo = null
    }

    fun loadNextPage() {
        // Skipped while any fetch is in progress, so repeated scroll callbacks do not stack
        // requests for the same page.
        if (pageStateEvents.value is PagedListStateUI.Loading) return
        loadPage(PagedListStateUI.PageType.NEXT)
    }

    private fun loadPage(pageType: PagedListStateUI.PageType) {
        // Loading is set before the launch, and loadNextPage relies on that check.
        pageStateEvents.value = PagedListStateUI.Loading(pageType = pageType)

        // Drop any request still running before starting a new one
        job.cancelChildren()
        viewModelScope.launch(Dispatchers.Main + job) {
            when (val response = getTertiaryGroupBySearch.search(query, pageInfo)) {
                is Result.Success -> {
                    postSuccessState(response.data, pageType)
                }

                is Result.Error -> {
                    postErrorState(pageType)
                }
            }
        }
    }

    private fun postSuccessState(pagedList: PagedList<TertiaryGroup>, pageType: PagedListStateUI.PageType) {
        val items = tertiaryGroupSearchUIListMapper.map(pagedList.items)

        // An empty page becomes Empty only when nothing has been loaded yet.
        if (items.isEmpty() && this.items.isEmpty()) {
            pageStateEvents.value = PagedListStateUI.Empty(message = getEmptyMessage())
            return
        }

        this.items.addAll(items)
        // The meta is stored only on success, so a failed next-page request retries from the same
        // meta.
        this.pageInfo = pagedList.meta
        val metaUI = MetaUI(
            nextOffset = pagedList.meta.endOffset,
            totalItems = pagedList.meta.total,
            hasNextPage = pagedList.meta.hasNextPage,
        )

        pageStateEvents.value = PagedListStateUI.Loaded(
            data = this.items,
            meta = metaUI,
            pageType = pageType
        )
    }

    private fun postErrorState(pageType: PagedListStateUI.PageType) {
        pageStateEvents.value = PagedListStateUI.Error(
            message = getErrorMessage(pageType),
            pageType = pageType
        )
    }

    /**
     * The first page and later pages use separate error texts.
     */
    private fun getErrorMessage(pageType: PagedListStateUI.PageType): String {
        return when {
            pageType == PagedListStateUI.PageType.FIRST -> getFormattedString(R.string.choose_tertiary_txt_loading_error)
            else -> getFormattedString(R.string.choose_tertiary_txt_loading_more_error)
        }
    }

    fun onItemSelected(tertiaryGroupSearchUI: TertiaryGroupSearchUI) {
        when (tertiaryGroupSearchUI.isActive) {
            true -> activeItemEvents.value = Event(tertiaryGroupSearchUI)
            else -> itemClickEvents.value = Event(tertiaryGroupSearchUI)
        }
    }

    /**
     * An empty query gets the generic text; otherwise the query is formatted into the message.
     */
    private fun getEmptyMessage() = when (query == "") {
        true -> getFormattedString(R.string.choose_tertiary_txt_loading_empty)
        else -> getFormattedString(R.string.choose_tertiary_txt_loading_search_empty, query)
    }
}

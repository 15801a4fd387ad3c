/*
 * Backs a paged list of downloads, plus optional categories and a per-download status, by
 * collecting use-case flows and posting each result as a Response2 into LiveData that the screen
 * observes. Raw responses are mapped into typed lists, so observers get null unless there is
 * usable data. fetchData starts a list from the first page and records the search, category and
 * folder path; loadMore and onRetryClick then reuse that state. Each new fetch or loadMore cancels
 * the running list job, so only one page request posts at a time. Saving search terms runs
 * separately and can be debounced.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.download.ObserveDownloadCategoriesUseCase
import app.download.ObserveDownloadPageUseCase
import app.download.ObserveDownloadUseCase
import app.download.ObserveDownloadsUseCase
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.endOffset
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.search.SearchType
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import data.response.Response2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import search.SaveSearchTerm
import search.model.SearchQuery

class DownloadListViewModel(
    params: DownloadListConfig?,
    private val listDownloadsFlowUseCase: ObserveDownloadsUseCase,
    private val countDownloadFlowUseCase: ObserveDownloadUseCase,
    private val listCategoriesFlowUseCase: ObserveDownloadCategoriesUseCase,
    private val downloadHomeFlowUseCase: ObserveDownloadPageUseCase,
    private val saveSearchUseCase: SaveSearchTerm
) : ViewModel(), RetryClickListener {
    /**
     * With no config given, it falls back to a dallatix-related list that is received from outside
     * and not compact. Under that default, init does not fetch anything.
     */
    var params: DownloadListConfig =
        params ?: DownloadListConfig(DownloadListType.DALLATIX_RELATED_LIST, DownloadListFrom.RECEIVE, false)

    /**
     * Starts as success with a String payload, so the first state is neither loading nor error,
     * and downloadList maps it to null until a real page arrives.
     */
    private val listStatus = MutableLiveData<Response2>(Response2.success(""))
    val downloadListResponse: LiveData<Response2> = listStatus

    private val downloadStatus = MutableLiveData<Response2>()
    val downloadStatusData: LiveData<Response2> = downloadStatus
    /**
     * Only set from outside through setLoading; it is unrelated to listLoading, which tracks
     * loadMore.
     */
    val loading = MutableLiveData(false)

    /**
     * Re-derived on every listStatus change, so it shows the latest page only and does not add to
     * earlier pages.
     */
    val downloadList: LiveData<PagedList<Download>?> = map(downloadListResponse) {
        extractDownloadList(it)
    }

    /**
     * Set to true only by loadMore; both page loaders set it back to false on success or error.
     */
    private val listLoading = MutableLiveData<Boolean>()
    val listLoadingData: LiveData<Boolean>
        get() = listLoading

    private val _categoryListResponse = MutableLiveData<Response2>()
    val categoryStatusData: LiveData<Response2> =
        _categoryListResponse

    val searchQuery = MutableLiveData("")

    val categories: LiveData<PagedList<DownloadCategory>?> = map(_categoryListResponse) {
        extractCategoryList(it)
    }

    private val pagingInfoLazy = lazy {
        MutableLiveData(defaultPagingInfo())
    }

    /**
     * Reading the lazy value here forces it while the object is built, so pagingInfo and
     * pagingInfoLazy.value are the same LiveData and it always holds a non-null PageMeta.
     */
    val pagingInfo: LiveData<PageMeta> = pagingInfoLazy.value

    /**
     * categoryId and folderPath keep the filters of the last fetchData so that loadMore and retry
     * ask for the same list.
     */
    private var categoryId: Long? = null

    private var folderPath: String? = null

    private var fetchJob: Job? = null

    private var searchJob: Job? = null

    init {
        if (this.params.from == DownloadListFrom.GET && this.params.getIsHomeOrFolderOnTab()) {
            fetchData(null)
        }
        if (this.params.isCompact) {
            fetchCategories()
        }
    }

    /**
     * Any non-SUCCESS status yields null; on SUCCESS the data is cast without a type check, so it
     * must hold a PagedList.
     */
    private fun extractCategoryList(response: Response2): PagedList<DownloadCategory>? =
        when (response.status) {
            Status.SUCCESS -> {
                response.data as PagedList<DownloadCategory>
            }
            else -> null
        }

    /**
     * Example: the initial success("") has a String as data, so it maps to null; EMPTY_RESPONSE
     * maps to a zero-item list, not null.
     */
    private fun extractDownloadList(response: Response2): PagedList<Download>? {
        return when {
            response.status == Status.SUCCESS && response.data is PagedList<*> -> response.data as PagedList<Download>
            response.status == Status.EMPTY_RESPONSE -> getEmptyList()
            else -> null
        }
    }

    /**
     * A first page of 15 items from offset 0; the page loaders compare a page's offset with this
     * offset to tell a first page from a later one.
     */
    private fun defaultPagingInfo(): PageMeta {
        return PageMeta(
            limit = 15L,
            next = null,
            offset = 0,
            total = 0
        )
    }

    /**
     * Each call starts its own collection and earlier ones keep running, so several may post to
     * downloadStatus in turn.
     */
    fun countDownload(downloadId: Int) {
        viewModelScope.launch {
            countDownloadFlowUseCase
                .observe(downloadId = downloadId, shouldFetch = true)
                .onStart {
                    downloadStatus.postValue(Response2.loading())
                }
                .catch {
                    downloadStatus.postValue(Response2.error(it))
                }
                .collect {
                    downloadStatus.postValue(Response2.success(it))
                }
        }
    }

    private fun fetchCategories() {
        viewModelScope.launch {
            listCategoriesFlowUseCase.observe(0, 0).onStart {
                _categoryListResponse.postValue(Response2.loading())
            }.catch {
                _categoryListResponse.postValue(Response2.error(it))
            }.collect {
                _categoryListResponse.postValue(Response2.success(it))
            }
        }
    }

    fun fetchData(search: String?, category: Long? = null, folderPath: String? = null) {
        // Posted before the job starts, so the screen shows loading even while an earlier job is
        // being cancelled.
        listStatus.postValue(Response2.loading())
        categoryId = category
        this.folderPath = folderPath

        // Cancelling first stops a slower, older request from posting its page over the new one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // The paging state resets to the first page; because postValue is asynchronous, the
            // block below takes limit and offset from defaultPagingInfo, not from the posted
            // value.
            pagingInfoLazy.value.postValue(defaultPagingInfo())
            pagingInfo.value?.also {
                val limit = defaultPagingInfo().limit.toInt()
                val offset = defaultPagingInfo().offset.toInt()
                if (params.getIsHomeOrFolder()) {
                    getDownloadListFromFolder(limit, offset, category)
                } else {
                    getDownloadList(limit, offset, search, category, folderPath)
                }
            }
        }
    }

    private suspend fun getDownloadList(
        limit: Int,
        offset: Int,
        search: String?,
        category: Long?,
        ids: String?
    ) {
        // Only a search list treats a blank term as no query: it shows an empty list and clears
        // searchQuery without calling the use case.
        if (params.type == DownloadListType.SEARCH_LIST) {
            if (search == null || search.isEmpty()) {
                listStatus.postValue(Response2.success(getEmptyList()))
                searchQuery.postValue("")
                return
            } else {
                searchQuery.postValue(search)
            }
        }

        listDownloadsFlowUseCase.observe(
            limit,
            offset,
            search,
            category?.let { listOf(it.toInt()) },
            ids
        )
            .catch { error ->
                if (error !is CancellationException) {
                    listStatus.postValue(Response2.error(error))
                }
                listLoading.postValue(false)
            }.collect { page ->
                // An empty first page means nothing was found; an empty later page only ends the paging
                if (page.items.isEmpty()) {
                    // Example: no items with offset 0 posts empty, which downloadList shows as an
                    // empty list; no items with offset 30 posts the page as success.
                    if (page.meta.offset == defaultPagingInfo().offset) {
                        listStatus.postValue(Response2.empty())
                    } else {
                        listStatus.postValue(Response2.success(page))
                    }
                } else {
                    listStatus.postValue(Response2.success(page))
                }

                // The page's meta becomes the paging state, and loadMore continues from it.
                pagingInfoLazy.value.postValue(page.meta)
                listLoading.postValue(false)
            }
    }

    /**
     * Reads the parent id from params.extraId; the search term and folder path are not used on
     * this path.
     */
    private suspend fun getDownloadListFromFolder(limit: Int, offset: Int, category: Long?) {
        downloadHomeFlowUseCase.observe(
            limit,
            offset,
            params.extraId?.toLong(),
            category?.let { listOf(it.toInt()) }
        )
            .catch { error ->
                listStatus.postValue(Response2.error(error))
                listLoading.postValue(false)
            }
            .collect { downloads ->
                pagingInfoLazy.value.postValue(downloads.meta)
                listLoading.postValue(false)

                listStatus.postValue(
                    if (downloads.items.isEmpty()) {
                        if (downloads.meta.offset == defaultPagingInfo().offset) {
                            Response2.empty()
                        } else {
                            Response2.success(
                                PagedList(
                                    meta = downloads.meta,
                                    items = downloads.items
                                )
                            )
                        }
                    } else {
                        Response2.success(
                            PagedList(
                                meta = downloads.meta,
                                items = downloads.items
                            )
                        )
                    }
                )
            }
    }

    /**
     * The when has no else, so each new DownloadListType must be given a title here.
     */
    fun getTitleResId(): Int {
        return when (params.type) {
            DownloadListType.DALLATIX_RELATED_LIST, DownloadListType.DALLATIX_RELATED_LIST_ON_TAB -> {
                R.string.download_list_title_dallatix_related
            }
            DownloadListType.RELATED_LIST -> {
                R.string.download_list_title_related
            }
            DownloadListType.SIMPLE_LIST, DownloadListType.HOME_OR_FOLDER_RELATED_LIST,
            DownloadListType.SEARCH_LIST -> {
                R.string.download_list_title
            }
        }
    }

    fun loadMore() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            listLoading.postValue(true)
            // Continues from the last posted meta: same limit, starting at its endOffset, with the
            // stored category and, for non-folder lists, the current search term and folder path.
            this@DownloadListViewModel.pagingInfoLazy.value.value?.also {
                if (params.getIsHomeOrFolder()) {
                    getDownloadListFromFolder(
                        it.limit.toInt(),
                        it.endOffset.toInt(),
                        categoryId
                    )
                } else {
                    getDownloadList(
                        it.limit.toInt(), it.endOffset.toInt(), searchQuery.value, categoryId, folderPath
                    )
                }
            }
        }
    }

    /**
     * Blank terms are never saved, and a call is dropped while a delayed save is still pending.
     */
    fun saveSearch(query: String) {
        if (query.isEmpty()) {
            return
        }

        if (searchJob?.isActive == true) {
            return
        }
        searchJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) {
            saveSearchUseCase.saveSearch(SearchQuery(query, SearchType.DOWNLOADS))
        }
    }

    fun saveSearchAfterDelayTime(query: String) {
        if (query.isEmpty()) {
            return
        }

        searchJob?.cancel()
        // Saving a search is debounced. Every new term within 3 seconds cancels the pending save,
        // so only the term that was left standing is stored (saved here directly: saveSearch
        // skips while this very job is active).
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            delay(3000L)
            saveSearchUseCase.saveSearch(SearchQuery(query, SearchType.DOWNLOADS))
        }
    }


    override fun onRetryClick() {
        // Retry re-runs only the requests whose last status is ERROR. It keeps the current
        // search term, category and folder path.
        downloadListResponse.value?.also {
            if (it.status == Status.ERROR) {
                // A blank term is passed as null, so a search list comes back empty instead of
                // querying.
                fetchData(searchQuery.value?.takeIf { term -> term.isNotEmpty() }, categoryId, folderPath)
            }
        }

        // The category status is checked on its own, so one retry click can re-run both requests.
        categoryStatusData.value?.also {
            if (it.status == Status.ERROR) {
                fetchCategories()
            }
        }
    }

    /**
     * Lets a caller show a ready page; its meta is posted first so loadMore continues from it.
     */
    fun publishDownloads(list: PagedList<Download>) {
        pagingInfoLazy.value.postValue(list.meta)
        listStatus.postValue(Response2.success(list))
    }

    /**
     * postValue allows this to be called from any thread.
     */
    fun setLoading(value: Boolean) {
        loading.postValue(value)
    }

    companion object {
        /**
         * A zero-limit, zero-offset page with no items, used for an empty response and a blank
         * search.
         */
        fun getEmptyList(): PagedList<Download> {
            return PagedList(
                PageMeta(
                    limit = 0,
                    next = null,
                    offset = 0,
                    total = 0
                ), emptyList()
            )
        }
    }
}

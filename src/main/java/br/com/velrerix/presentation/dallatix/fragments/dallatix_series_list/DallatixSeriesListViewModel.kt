/*
 * Loads a paged list of series through a use case and, depending on the params, a list of small
 * groups, publishing each request's state as a Response in LiveData. Transformations turn those
 * responses into pages and update isLoading as a side effect. The init block runs the initial
 * loads first and then hooks the name callback. The last query, small group, filters and page meta
 * are kept in fields and LiveData, so loadMore and retry can repeat or continue the previous
 * request. Choosing a small group sets its name, and a callback on that name resolves the matching
 * group from the list given to updateSmallGroups.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.model.Status
import filter.FilterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.DallatixSeries
import usecase.DallatixSeriesUseCase
import data.response.Response
import app.binding.RetryClickListener
import smallgroup.ListSmallGroupsUseCase

class DallatixSeriesListViewModel(
    val params: DallatixSeriesListParams,
    private val listDallatixSeriesUseCase: DallatixSeriesUseCase,
    private val listSmallGroupsUseCase: ListSmallGroupsUseCase,
    application: Application
) : AndroidViewModel(application), RetryClickListener {
    // JOBS AND LISTS
    private var smallGroupId: Int? = null
    /**
     * Holds the single series request; each new request cancels it first, so a slower earlier page
     * cannot overwrite the result of a newer one.
     */
    private var job: Job? = null

    // OBSERVABLES
    // Dallatix series response
    private val _dallatixSeriesResponse: MutableLiveData<Response<Any>> = MutableLiveData()
    val dallatixSeriesResponse: LiveData<Response<Any>> = _dallatixSeriesResponse

    // Small group response
    private val _smallGroupListResponse: MutableLiveData<Response<Any>> = MutableLiveData()
    val smallGroupListResponse: LiveData<Response<Any>> = _smallGroupListResponse

    val searchText = MutableLiveData("")
    val filterItems = MutableLiveData<List<FilterItem<Any>>?>()

    /**
     * Starts at the default meta and is replaced by the meta of every collected page, empty pages
     * included; loadMore computes the next offset from it.
     */
    private val pageMetaData: MutableLiveData<PageMeta> by lazy { MutableLiveData(defaultPageMeta()) }
    val pageMeta: LiveData<PageMeta> = pageMetaData

    /**
     * Starts true and is cleared only inside the mapping functions, which run only while their
     * mapped LiveData has an active observer.
     */
    val isLoading = MutableLiveData(true)

    // TRANSFORMATIONS
    // Transforms response into page items
    val dallatixSeriesPage = map(dallatixSeriesResponse, ::mapDallatixSeriesResponse)

    val smallGroupsPage: LiveData<PagedList<SmallGroup>?> = map(smallGroupListResponse, ::mapSmallGroupsResponse)

    // DALLATIX SPECIFIC OBSERVABLES
    val title = ObservableField(buildTitle())

    // Values are from small groups list. Holds the small group name
    val smallGroupName = ObservableField("")

    // Holds the list of small groups
    val smallGroups = MutableLiveData<List<SmallGroup>>()

    // Checks if a small group was selected at least once
    val isSmallGroupSelected = ObservableField(false)

    // Shows the selected small group
    private val _selectedSmallGroup = MutableLiveData<SmallGroup?>()
    val selectedSmallGroup: LiveData<SmallGroup?> = _selectedSmallGroup

    init {
        loadInitialData()

        observeSmallGroupName()
    }

    /**
     * LOADING, EMPTY_RESPONSE and any other status, such as ERROR, all yield a null page. Only
     * LOADING and SUCCESS change isLoading to true or false; an error leaves it as it was.
     */
    private fun mapDallatixSeriesResponse(response: Response<Any>): PagedList<DallatixSeries>? {
        var page: PagedList<DallatixSeries>? = null

        when (response.status) {
            Status.LOADING -> {
                isLoading.value = true
            }
            Status.SUCCESS -> {
                isLoading.value = false
                page = response.data as PagedList<DallatixSeries>
            }
            Status.EMPTY_RESPONSE -> {
                isLoading.value = false
            }
            else -> {}
        }

        return page
    }

    private fun mapSmallGroupsResponse(response: Response<Any>): PagedList<SmallGroup>? {
        var page: PagedList<SmallGroup>? = null

        when (response.status) {
            Status.SUCCESS -> {
                page = response.data as PagedList<SmallGroup>
                // The first group becomes the default selection. SUCCESS is only published for a
                // non-empty list, so first() has an item here.
                _selectedSmallGroup.value = page.items.first()
            }
            Status.EMPTY_RESPONSE -> {
                isLoading.value = false
            }
            else -> {}
        }

        return page
    }

    /**
     * Every fresh load through loadDallatixSeries reads its limit and offset from this default, so
     * it restarts from the beginning instead of continuing the current page meta.
     */
    private fun defaultPageMeta() = PageMeta(10L, null, 0, 0)

    /**
     * Only the CATEGORY type adds the category name as a format argument, and that name may be
     * null.
     */
    private fun buildTitle() = when (params.type) {
        DallatixSeriesListType.CATEGORY -> getFormattedString(params.type.titleResourceId, params.category?.name)
        else -> getFormattedString(params.type.titleResourceId)
    }

    fun getDallatixSeriesList(
        limit: Int,
        offset: Int,
        showLoading: Boolean,
        search: String? = null,
        smallGroup: Int? = null,
        filters: List<FilterItem<Any>>? = null,
    ) {
        // Stored before the search early return, so loadMore and retry reuse this group even when
        // no request is sent.
        this.smallGroupId = smallGroup

        if (params.type == DallatixSeriesListType.SEARCH) {
            // On the search screen, an empty query with no filters clears the stored search and
            // publishes an empty response instead of requesting.
            if (search.isNullOrEmpty() && filters.isNullOrEmpty()) {
                searchText.value = ""
                filterItems.value = null
                _dallatixSeriesResponse.value = Response.empty()
                return
            }

            filterItems.value = filters
            searchText.value = search.orEmpty()
        }

        job?.cancel()
        job = viewModelScope.launch {
            // A group id becomes a one-item list, and no group sends null. With hasCategory set, a
            // missing category is sent as id 0.
            listDallatixSeriesUseCase.getDallatixSeries(
                limit = limit,
                offset = offset,
                smallGroupIds = smallGroup?.let(::listOf),
                isWatched = params.isWatched,
                isFavorite = params.isFavorite,
                isNew = params.isNew,
                isFeatured = false,
                categoryIds = if (params.hasCategory) listOf(params.category?.id ?: 0) else null,
                search = search,
                filterItems = filters.orEmpty(),
            ).onStart {
                // loadMore passes false here, so the list already shown is not swapped for the
                // null page that the LOADING mapping returns.
                if (showLoading) _dallatixSeriesResponse.value = Response.loading()
            }.catch {
                // catch only handles exceptions thrown upstream of it, not those thrown inside the
                // collect block below.
                _dallatixSeriesResponse.value = Response.error(it)
            }.collect {
                pageMetaData.value = it.meta

                if (it.items.isEmpty()) {
                    _dallatixSeriesResponse.value = Response.empty()
                } else {
                    _dallatixSeriesResponse.value = Response.success(it)
                }
            }
        }
    }

    /**
     * Continues from the last page meta. For example, limit 10 at offset 20 requests limit 10 at
     * offset 30 with the stored search, group and filters.
     */
    fun loadMore() {
        pageMetaData.value?.let {
            getDallatixSeriesList(
                limit = it.limit.toInt(),
                offset = (it.offset + it.limit).toInt(),
                showLoading = false,
                search = searchText.value,
                smallGroup = smallGroupId,
                filters = filterItems.value
            )
        }
    }

    /**
     * The smallGroupId parameter shadows the field; getDallatixSeriesList stores it into the
     * field.
     */
    fun loadDallatixSeries(
        search: String? = null,
        smallGroupId: Int? = null,
        filters: List<FilterItem<Any>>? = null,
    ) = defaultPageMeta().run {
        getDallatixSeriesList(
            limit = limit.toInt(),
            offset = offset.toInt(),
            showLoading = true,
            search = search,
            smallGroup = smallGroupId,
            filters = filters
        )
    }

    // SMALL GROUP SPECIFIC METHODS
    private fun loadInitialData() {
        // The series request starts before the small group request, so the two responses can
        // arrive in either order.
        if (params.loadsPreaches) {
            loadDallatixSeries()
        }

        if (params.loadsSmallGroups) {
            fetchSmallGroupsData()
        }
    }

    fun fetchSmallGroupsData() {
        viewModelScope.launch {
            // Unlike the series request, earlier group requests are not cancelled, so repeated
            // calls can all publish.
            listSmallGroupsUseCase.execute(0, 0, SmallGroupContentOf.VELRERIX_DALLATIX_SERIES)
                .onStart {
                    _smallGroupListResponse.value = Response.loading()
                }
                .catch {
                    _smallGroupListResponse.value = Response.error(it)
                }
                .collect {
                    if (it.items.isNotEmpty()) {
                        // The title uses the first group's name, which matches the default
                        // selection made when this response is mapped.
                        title.set(getFormattedString(params.type.titleResourceId, it.items.first().name))
                        _smallGroupListResponse.value = Response.success(it)
                    } else {
                        _smallGroupListResponse.value = Response.empty()
                        // With no small groups, the dallatix series response is also marked empty,
                        // so that list does not stay in its loading state.
                        _dallatixSeriesResponse.value = Response.empty()
                    }
                }
        }
    }

    /**
     * Runs on every set of smallGroupName. It does nothing until updateSmallGroups has supplied a
     * list, and sets null when no group has that name; for example, groups A and B with the name
     * "B" select B.
     */
    private fun observeSmallGroupName() = smallGroupName.addOnPropertyChangedCallback(
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val smallGroups = smallGroups.value ?: return

                _selectedSmallGroup.value = smallGroups.firstOrNull { it.name == (sender as ObservableField<*>).get() }
            }
        }
    )

    fun updateSmallGroups(smallGroups: List<SmallGroup>) {
        this.smallGroups.value = smallGroups
    }

    /**
     * Setting the name fires the callback that resolves the group, and nothing here resets
     * isSmallGroupSelected to false.
     */
    fun selectSmallGroup(smallGroup: SmallGroup) {
        smallGroupName.set(smallGroup.name)
        isSmallGroupSelected.set(true)
    }

    // RETRY
    override fun onRetryClick() {
        // If the small group list failed on the selection screen, only the groups are fetched
        // again. Any other case reloads the series from the default offset with the loading state
        // shown.
        if (params.type == DallatixSeriesListType.SMALL_GROUP_SELECTION && smallGroupListResponse.value?.status == Status.ERROR) {
            fetchSmallGroupsData()
            return
        }

        // The current search, group and filters are reused.
        loadDallatixSeries(searchText.value, smallGroupId, filterItems.value)
    }
}

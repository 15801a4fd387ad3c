package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.Dallatix
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.model.Status
import data.response.Response
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import usecase.MediaByIdUseCase
import usecase.MediaUseCase

/**
 * Loads paged preaches for one list type and exposes the list, its state and the paging position.
 */
class DallatixListViewModel(
    val dallatixListParams: DallatixListParams,
    private val listRelatedPreachesUseCase: MediaByIdUseCase,
    private val listPreachesUseCase: MediaUseCase,
    application: Application
) : AndroidViewModel(application), RetryClickListener {
    // Observable for the current paged list (also carries the loading, empty and error states).
    internal val mutableResource = MutableLiveData<Response<Any>>()
    val dallatixListResponse: LiveData<Response<Any>>
        get() = mutableResource

    // Observable for the paging parameters (limit and offset)
    internal val mutablePagingParams by lazy { MutableLiveData(createDefaultPagingParams()) }
    val pagingParamsLiveData: LiveData<PageMeta>
        get() = mutablePagingParams

    // Hold the ongoing request, used to cancel it if a new request comes in.
    private var currentJob: Job? = null

    /**
     * Sort field sent to the general dallatix lookup; the related lookup does not take it.
     */
    private val orderField = "published_at"

    /**
     * Only related lists load on creation; the other types wait for loadFirstPage to be called.
     */
    init {
        if (dallatixListParams.isRelatedListOrSeriesType) {
            loadFirstPage()
        }
    }

    /**
     * Emits the paged list only on success, and null for loading, empty and error states.
     */
    val preachesLiveData = Transformations.map(dallatixListResponse) { response ->
        return@map if (response.status == Status.SUCCESS) {
            response.data as PagedList<Dallatix>
        } else {
            null
        }
    }

    private fun createDefaultPagingParams(): PageMeta {
        // Starts with a limit of DEFAULT_BLOCK_SIZE and a zero offset.
        return PageMeta(DEFAULT_BLOCK_SIZE.toLong(), null, 0L, 0L)
    }

    /**
     * The secondary id, possibly null, is the argument of the type's title format.
     */
    val title: String
        get() = getFormattedString(dallatixListParams.type.titleResourceId, dallatixListParams.secondaryId)

    // Request the page that follows the last one loaded.
    fun loadMore() {
        // Verify if the paging param isn't null before continuing.
        currentJob?.cancel()
        // The next offset is the last meta's offset plus its limit, e.g. offset 10 with limit 10
        // requests offset 20; loading is not shown so the current list stays visible.
        val pagingParams = mutablePagingParams.value
        if (pagingParams != null) {
            // Fetch the next page.
            getDallatixList(
                limit = pagingParams.limit.toInt(),
                offset = (pagingParams.offset + pagingParams.limit).toInt(),
                showLoading = false
            )
        }
    }

    /**
     * Marks the given list as success even when it has no items, unlike DallatixListCollector.
     */
    fun publishResult(pagedList: PagedList<Dallatix>) {
        mutableResource.value = Response.success(pagedList)
        mutablePagingParams.value = pagedList.meta
    }

    // This is a callback for view interaction.
    override fun onRetryClick() {
        loadFirstPage()
    }

    fun loadFirstPage() {
        // Verify if the paging param isn't null before continuing.
        mutablePagingParams.value?.let {
            // Fetch the first page, showing the loading state.
            when {
                else ->
                    getDallatixList(DEFAULT_BLOCK_SIZE, 0, true)
            }
        }
    }

    /**
     * Cancels any running request first, so only the latest request can publish results.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun getDallatixList(limit: Int, offset: Int, showLoading: Boolean) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            (
                when(dallatixListParams.isRelatedListType) {
                    // The related types use the related lookup of their reference sermon; the
                    // series and home lists use the general lookup.
                    true -> listRelatedPreachesUseCase.getMediaById(
                        dallatixListParams.referenceId ?: 0,
                        limit,
                        offset,
                        dallatixListParams.categoryId
                    )
                    else -> listPreachesUseCase(
                        limit = limit,
                        offset = offset,
                        categoryId = dallatixListParams.categoryId,
                        orderField = orderField,
                        order = null
                    )
                }
            ).onStart { if (showLoading) {
                    // Loading is shown only before the first emission and only when requested.
                    mutableResource.value = Response.loading()
                }
            }.catch { e ->
                mutableResource.value = Response.error(e)
            }.collect(DallatixListCollector(this@DallatixListViewModel))
        }
    }
}

private const val DEFAULT_BLOCK_SIZE = 10

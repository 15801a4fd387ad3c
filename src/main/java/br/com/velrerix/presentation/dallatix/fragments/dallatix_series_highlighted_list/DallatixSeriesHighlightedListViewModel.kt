/*
 * Loads pages of media through MediaUseCase and exposes them as LiveData for the highlighted list.
 * Each fetch runs in viewModelScope and cancels any earlier one. It posts loading, error, empty or
 * success Responses to dallatixListResponse and records the returned page meta in pagingInfo.
 * dallatixPagedList maps those Responses to the page to show and toggles loading. The first page
 * is requested on construction, loadNextPage continues from the last received meta, and
 * onRetryClick restarts from the first page.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import br.com.velrerix.presentation.model.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.paging.PageMeta
import app.paging.PagedList
import app.dallatix.Dallatix
import data.response.Response
import usecase.MediaUseCase

class DallatixSeriesHighlightedListViewModel(
    private val listPreachesUseCase: MediaUseCase,
    application: Application
) : AndroidViewModel(application), RetryClickListener {
    private var job: Job? = null

    private val dallatixListResponseMutable = MutableLiveData<Response<Any>>()
    val dallatixListResponse : LiveData<Response<Any>> = dallatixListResponseMutable

    private val pagingInfoLiveData: MutableLiveData<PageMeta> by lazy {
        MutableLiveData(createDefaultPagingInfo())
    }

    val pagingInfo: LiveData<PageMeta> = pagingInfoLiveData

    /**
     * Starts true because init launches the first fetch right away.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Every status other than success yields null, so observers must skip nulls; errors fall into
     * the else branch and leave loading as it was.
     */
    val dallatixPagedList: LiveData<PagedList<Dallatix>?> =
        Transformations.map(dallatixListResponse) {
            when (it.status) {
                Status.SUCCESS -> {
                    loading.postValue(false)

                    it.data as PagedList<Dallatix>
                }
                Status.LOADING -> {
                    loading.postValue(true)

                    null
                }
                Status.EMPTY_RESPONSE -> {
                    loading.postValue(false)

                    null
                }
                else -> null
            }
        }

    init {
        loadInitialPage()
    }

    fun loadNextPage() {
        // The next offset is offset plus limit: a received meta with limit 10 and offset 20
        // requests 10 items at offset 30. If no meta is set, nothing is fetched.
        pagingInfoLiveData.value?.let {
            fetchDallatixSeries(
                it.limit.toInt(),
                (it.offset + it.limit).toInt(),
                showLoading = false
            )
        }
    }

    override fun onRetryClick() {
        loadInitialPage()
    }

    /**
     * Uses the default meta, not the last received one, so paging restarts from the first page.
     */
    fun loadInitialPage() {
        createDefaultPagingInfo().let {
            fetchDallatixSeries(
                it.limit.toInt(),
                it.offset.toInt(),
                showLoading = true
            )
        }
    }

    fun fetchDallatixSeries(
        limit: Int,
        offset: Int,
        showLoading: Boolean
    ) {
        // Cancelling the previous job keeps an older, slower request from posting its result after
        // a newer one.
        job?.cancel()

        job = viewModelScope.launch {
            listPreachesUseCase.getMedia(
                limit,
                offset,
                null,
                null,
                true
            )
                .onStart {
                    // Next-page fetches pass false here, so the loading flag is not raised while a
                    // further page loads.
                    if (showLoading) dallatixListResponseMutable.postValue(Response.loading())
                }
                .catch {
                    dallatixListResponseMutable.postValue(Response.error(it))
                }
                .collect {
                    // The meta is stored even for an empty page, so the next loadNextPage
                    // continues after it.
                    pagingInfoLiveData.postValue(it.meta)

                    if (it.items.isEmpty()) dallatixListResponseMutable.postValue(Response.empty())
                    else dallatixListResponseMutable.postValue(Response.success(it))
                }
        }
    }

    private fun createDefaultPagingInfo(): PageMeta {
        return PageMeta(10, null, 0, 0)
    }
}

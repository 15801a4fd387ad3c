/*
 * Holds the detail-screen state for the download identified by downloadId and exposes fetch, count
 * and share results as LiveData of Response wrappers. Construction starts fetchData, which
 * collects the by-id observation flow and posts loading, then a success for each emission or an
 * error on failure. downloadDetail maps each fetch result to a DownloadDetailModel only when it is
 * SUCCESS. countDownload and shareDownload run only when called, each writing its own LiveData,
 * and sharing reads the current mapped model for its title. Retry clicks rerun the fetch.
 */
package br.com.velrerix.presentation.download.pages.download_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.presentation.model.Status
import app.download.ObserveDownloadByIdUseCase
import app.download.ObserveDownloadUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import data.response.Response
import share.ShareContent
import app.usecase.share.ShareUseCase

class DownloadDetailViewModel(
    val downloadId: Int,
    private val downloadDetailModelListener: DownloadDetailModelListener,
    private val viewDownloadFlowUseCase: ObserveDownloadByIdUseCase,
    private val countDownloadFlowUseCase: ObserveDownloadUseCase,
    private val shareUseCase: ShareUseCase,
) : ViewModel(), RetryClickListener {
    private val _downloadResponse: MutableLiveData<Response<Download?>> =
        MutableLiveData()
    val fetchStatus: LiveData<Response<Download?>>
        get() = _downloadResponse

    private val mutableCountStatus: MutableLiveData<Response<Download?>> =
        MutableLiveData()
    val countStatus: LiveData<Response<Download?>>
        get() = mutableCountStatus

    /**
     * Transformations.map updates only while it has active observers, so its value can be null or
     * stale when nothing observes it.
     */
    val downloadDetail: LiveData<DownloadDetailModel?> =
        Transformations.map(fetchStatus) { mapToDownloadDetail(it) }

    private val mutableShareStatus: MutableLiveData<Response<ShareContent>> = MutableLiveData()
    val shareStatus: LiveData<Response<ShareContent>>
        get() = mutableShareStatus

    /**
     * Fixed section tag sent with every share request.
     */
    private val shareSection: ShareSection = ShareSection.DOWNLOAD

    /**
     * Fetching starts at construction, so the first value observers see is loading.
     */
    init {
        fetchData()
    }

    /**
     * Loading and error give null, so the screen gets no model until data arrives.
     */
    private fun mapToDownloadDetail(response: Response<Download?>): DownloadDetailModel? {
        return if (response.status == Status.SUCCESS) {
            DownloadDetailModel(response.data as Download, downloadDetailModelListener)
        } else {
            null
        }
    }

    fun shareDownload() {
        // Loading is posted before launching so the UI reacts at once; postValue is needed because
        // the work runs on the IO dispatcher.
        mutableShareStatus.postValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO) {
            // If details have not loaded yet, the model is null and the share goes out without a
            // content name.
            val model = downloadDetail.value
            val result = shareUseCase.share(
                shareContent = ShareContent(
                    contentId = downloadId,
                    shareUrl = null,
                    section = shareSection.value,
                    subgroup = null,
                    contentName = model?.title,
                ),
            )
            // Success posts the returned content; an Error result becomes an error response.
            if (result is Result.Success<ShareContent>) {
                mutableShareStatus.postValue(Response.success(result.data))
            } else if (result is Result.Error) {
                mutableShareStatus.postValue(Response.error(Throwable("")))
            }
        }
    }

    /**
     * Retry restarts the by-id observation, which posts loading again first.
     */
    override fun onRetryClick() {
        fetchData()
    }

    /**
     * Each call launches a collection in viewModelScope that is cancelled when the ViewModel is
     * cleared; every emission is posted as a success.
     */
    fun countDownload() {
        viewModelScope.launch {
            countDownloadFlowUseCase.observe(downloadId, true).onStart {
                mutableCountStatus.postValue(Response.loading())
            }.catch {
                mutableCountStatus.postValue(Response.error(it))
            }.collect { response ->
                mutableCountStatus.postValue(Response.success(response))
            }
        }
    }

    /**
     * catch only handles upstream failures: it posts one error and then the flow completes.
     */
    fun fetchData() {
        viewModelScope.launch {
            viewDownloadFlowUseCase.observe(downloadId).onStart {
                _downloadResponse.postValue(Response.loading())
            }.catch { error ->
                _downloadResponse.postValue(Response.error(error))
            }.collect { response ->
                _downloadResponse.postValue(Response.success(response))
            }
        }
    }
}

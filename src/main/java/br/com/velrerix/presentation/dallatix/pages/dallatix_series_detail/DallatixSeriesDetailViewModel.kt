/*
 * Loads one series by id as soon as it is created and publishes each stage as a Response in
 * dallatixSeriesResponse: loading on start, error on an exception, and success for each emitted
 * item. seriesModel maps that stream to a display model, and onRetryClick reruns the same load.
 * share builds share content from the id and the last loaded title, and reports its progress
 * through shareStatus.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.usecase.share.ShareUseCase
import br.com.velrerix.common.model.Result
import app.dallatix.DallatixSeries
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.presentation.model.Status
import data.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import share.ShareContent
import usecase.DallatixUseCase

class DallatixSeriesDetailViewModel(
    private val seriesId: Int,
    private val viewDallatixSeriesUseCase: DallatixUseCase,
    private val shareUseCase: ShareUseCase
) : ViewModel(), RetryClickListener {

    private val _dallatixSeriesResponse = MutableLiveData<Response<Any>>()
    val dallatixSeriesResponse: LiveData<Response<Any>> =
        _dallatixSeriesResponse

    private val mutableShareStatus = MutableLiveData<Response<Any>>()
    val shareStatus: LiveData<Response<Any>> = mutableShareStatus
    private val shareSection: ShareSection = ShareSection.DALLATIX_SERIES

    val seriesModel = Transformations.map(dallatixSeriesResponse) { it.toModel() }

    init {
        fetchData()
    }

    /**
     * Only a SUCCESS response becomes a model, so loading and error states map to null. The cast
     * relies on success data being the DallatixSeries the flow emitted.
     */
    private fun Response<Any>.toModel() =
        if (status == Status.SUCCESS) {
            DallatixSeriesDetailModel(data as DallatixSeries)
        } else null

    override fun onRetryClick() = fetchData()

    private fun fetchData() {
        // Each call starts a new collection in viewModelScope, which is cancelled when the view
        // model is cleared. postValue lets updates come from whatever thread the flow runs on.
        viewModelScope.launch {
            viewDallatixSeriesUseCase.getDallatix(seriesId)
                .onStart { _dallatixSeriesResponse.postValue(Response.loading()) }
                .catch { _dallatixSeriesResponse.postValue(Response.error(it)) }
                .collect { _dallatixSeriesResponse.postValue(Response.success(it)) }
        }
    }

    fun share() {
        mutableShareStatus.postValue(Response.loading())

        viewModelScope.launch(Dispatchers.IO) {
            // Reads whatever is currently loaded. Before a successful load the entity is null, and
            // the share goes out without a content name.
            val entity = dallatixSeriesResponse.value?.data as? DallatixSeries

            val shareContent = ShareContent(
                contentId = seriesId,
                shareUrl = null,
                section = shareSection.value,
                subgroup = null,
                contentName = entity?.title
            )
            when (val result = shareUseCase.share(shareContent)) {
                is Result.Success -> {
                    mutableShareStatus.postValue(Response.success(result.data))
                }
                is Result.Error -> {
                    mutableShareStatus.postValue(Response.error(Throwable("")))
                }
            }
        }
    }

    fun noAction() {}
}

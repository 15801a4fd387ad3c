/*
 * Holds a download-limit screen's state: the loaded download, the chosen plan id, and LiveData for
 * the count request, multiple-plan flag and chosen plan. Call loadDownload first, because
 * countDownload and selectPlan read the lateinit download. countDownload observes the use case
 * with the download id and plan id, posting loading, then each result or an error.
 */
package br.com.velrerix.presentation.download.fragments.download_limit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.subscription.SubscriptionPlan
import app.download.ObserveDownloadUseCase
import data.response.Response
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DownloadLimitViewModel(
    private val countDownloadFlowUseCase: ObserveDownloadUseCase
) : ViewModel() {

    private lateinit var download: Download
    /**
     * Stays 0 until selectPlan runs, so countDownload sends 0 in that case.
     */
    private var selectedPlanId = 0

    private val mutableCountState = MutableLiveData<Response<Download>>()
    val countState: LiveData<Response<Download>> = mutableCountState

    private val hasMultiplePlans = MutableLiveData<Boolean>()
    fun getHasMultiplePlans(): LiveData<Boolean> = hasMultiplePlans

    private val selectedPlan = MutableLiveData<SubscriptionPlan>()
    fun getSelectedPlan(): LiveData<SubscriptionPlan> = selectedPlan

    fun countDownload() {
        viewModelScope.launch {
            countDownloadFlowUseCase
                .observe(download.id!!, false, selectedPlanId)
                .onStart { mutableCountState.postValue(Response.loading()) }
                .catch { mutableCountState.postValue(Response.error(it)) }
                .collect { mutableCountState.postValue(Response.success(it)) }
        }
    }

    fun loadDownload(download: Download) {
        // Assigning value directly, not posting, must happen on the main thread.
        mutableCountState.value = Response.empty()
        this.download = download

        // Two plans give true; one gives false.
        hasMultiplePlans.value = download.subscriptionsList!!.size > 1
    }

    fun selectPlan(id: Int) {
        selectedPlanId = id
        // Plan ids are compared after conversion to Int; if none matches, first throws
        // NoSuchElementException.
        selectedPlan.postValue(download.subscriptionsList!!.first { it.id?.toInt() == id })
    }
}

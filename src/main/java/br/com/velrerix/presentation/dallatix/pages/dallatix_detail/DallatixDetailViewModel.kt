/*
 * Holds the detail-screen state for one dallatix. On creation it loads the item through the lesson
 * use case into dallatixResponse, and dallatixModel is mapped from that response. Share, play-time
 * reporting and my-list actions then act on whatever has been loaded. Loading states, share
 * results and action payloads reach observers through LiveData. Share and add-to-list read the
 * current value, so they send null fields until the fetch succeeds. Play progress goes to
 * WorkManager as one-time work instead of being sent directly.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail

import android.app.Application
import android.text.Spannable
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.binding.RetryClickListener
import app.dallatix.Dallatix
import app.usecase.share.ShareUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.presentation.model.Status
import share.ShareContent
import data.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import usecase.LessonUseCase
import usecase.UpdateUseCase

class DallatixDetailViewModel(
    private val dallatixId: Int?,
    private val viewDallatixUseCase: LessonUseCase,
    private val updateDallatixPlayUseCase: UpdateUseCase,
    private val shareUseCase: ShareUseCase,
    application: Application
) : AndroidViewModel(application), RetryClickListener {
    private val _dallatixResponse = MutableLiveData<Response<Any>>()
    val dallatixResponse: LiveData<Response<Any>> = _dallatixResponse

    private val _playWorkRequest = MutableLiveData<WorkRequest>()

    /**
     * Holds null for loading and error responses, because the mapper builds a model only on
     * SUCCESS. A Transformations.map result updates only while it has an active observer, so
     * getDallatixText sees null here unless the screen observes dallatixModel.
     */
    val dallatixModel: LiveData<DallatixDetailModel> = Transformations.map(dallatixResponse) {
        it.toDallatixDetailModel()
    }

    private val _shareResponse = MutableLiveData<Response<Any>>()
    val shareResponse: LiveData<Response<Any>> = _shareResponse
    private val shareSection = ShareSection.DALLATIX

    private val _actionPayload = MutableLiveData(DallatixDetailActionPayload(DallatixDetailAction.IDLE, null))
    val actionPayload: LiveData<DallatixDetailActionPayload> = _actionPayload

    /**
     * With a null dallatixId nothing is posted and dallatixResponse stays unset.
     */
    init {
        fetchData()
    }

    fun getDallatixText(): String? {
        // Newlines become <br /> because HTML parsing treats a raw newline as whitespace. For
        // example, "a\nb" would parse to "a b", but "a<br />b" keeps "a" and "b" on separate
        // lines.
        val textWithoutParagraphs = dallatixModel.value?.text()?.replace("\n", "<br />")
        val spanned = textWithoutParagraphs?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } as Spannable?

        return spanned?.toString()
    }

    fun share() {
        // Loading is posted before the coroutine starts, so observers see it ahead of any success
        // or error.
        _shareResponse.postValue(Response.loading())

        viewModelScope.launch(Dispatchers.IO) {
            // The title comes from the latest response. It is null unless that response's data is
            // a Dallatix, for example while loading or after an error.
            when (
                val result = shareUseCase(
                    ShareContent(
                        dallatixId,
                        null,
                        shareSection.value,
                        null,
                        (dallatixResponse.value?.data as? Dallatix)?.title,
                    )
                )
            ) {
                is Result.Success -> _shareResponse.postValue(Response.success(result.data))
                is Result.Error -> _shareResponse.postValue(Response.error(Throwable("")))
            }
        }
    }

    /**
     * Each call enqueues a new one-time request and repeated calls are not merged. A null dallatixId
     * makes this a no-op.
     */
    fun updatePlayTime(totalTime: Int, currentTime: Int, media: DallatixPlayMedia) {
        if (dallatixId != null) {
            viewModelScope.launch {
                val workData = DallatixSendPlayWorker.createInputData(dallatixId, totalTime, currentTime, media.name)
                val worker = OneTimeWorkRequestBuilder<DallatixSendPlayWorker>().setInputData(workData).build()

                // setValue is used instead of postValue so that the read on the enqueue line sees
                // this request right away. viewModelScope runs on the main dispatcher, where
                // setValue is allowed.
                _playWorkRequest.value = worker

                val manager = WorkManager.getInstance(getApplication())
                manager.enqueue(_playWorkRequest.value!!)
            }
        }
    }

    override fun onRetryClick() {
        // Retry repeats the whole fetch, so observers see loading again and then success or error.
        fetchData()
    }

    fun addToMyList() {
        // Text is null if the dallatix has not loaded yet.
        _actionPayload.postValue(DallatixDetailActionPayload(DallatixDetailAction.ADD_TO_MY_LIST, getDallatixText()))
    }

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private fun fetchData() {
        if (dallatixId != null) { viewModelScope.launch {
            // onStart posts loading before the flow produces anything. catch turns an upstream
            // exception into an error response, which ends collection. Each emitted Dallatix
            // replaces the previous success value.
            viewDallatixUseCase(dallatixId)
                .onStart { _dallatixResponse.postValue(Response.loading()) }
                .catch { _dallatixResponse.postValue(Response.error(it)) }
                .collect(object : FlowCollector<Dallatix> {
                    override suspend fun emit(value: Dallatix) {
                        _dallatixResponse.postValue(Response.success(value))
                    }
                })
        } }
    }

    companion object {
        /**
         * On success, data is assumed to be a Dallatix.
         */
        private fun Response<Any>.toDallatixDetailModel(): DallatixDetailModel? {
            // A response in any status other than SUCCESS maps to null, so dallatixModel clears
            // while a reload is loading.
            return if (status == Status.SUCCESS) DallatixDetailModel(data as Dallatix) else null
        }
    }
}

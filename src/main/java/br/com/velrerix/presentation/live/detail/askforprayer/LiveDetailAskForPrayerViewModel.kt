/*
 * Coordinates submission of a prayer request. sendAskForPrayer validates the model, converts the
 * category name to its index, and calls the use case in viewModelScope. It then publishes
 * Processed(true) or Error on requestState. finish emits a one-shot event that the fragment
 * forwards to its activity. resetForm and clearErrors return the state to Idle.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import data.response.Resource
import kotlinx.coroutines.launch

class LiveDetailAskForPrayerViewModel(
    inLive: Boolean,
    private val requestPrayerUseCase: RequestPrayerUseCase
) :
    ViewModel() {
    val model = LiveDetailAskForPrayerModel()

    private val _finishEvent = MutableLiveData<Event<Boolean>>()
    val finishEvent: LiveData<Event<Boolean>> get() = _finishEvent

    /**
     * Starts as Idle, so observers receive a state right away.
     */
    val requestState = MutableLiveData<Resource<Boolean>>(Resource.Idle())

    private val _inLive = MutableLiveData(inLive)
    /**
     * Read-only view of the constructor flag, for the layout bindings.
     */
    val inLive: LiveData<Boolean> get() = _inLive

    fun sendAskForPrayer() {
        // Processing is set before validation, so the fragment hides the keyboard even when the
        // form is invalid. The state is then returned to Idle.
        requestState.value = Resource.Processing()

        if (!model.validate()) {
            requestState.value = Resource.Idle()
            return
        }

        // An unmatched or empty name gives null, e.g. "Saúde" gives 3.
        val categoryIndex =
            LiveDetailAskForPrayerModel.Category.values()
                .firstOrNull { it.categoryName == model.category.get() }?.index

        // The coroutine is cancelled when the ViewModel is cleared. It runs on the main
        // dispatcher, which allows setting value.
        viewModelScope.launch {
            val result = requestPrayerUseCase.requestPrayer(
                model.description.get() ?: "",
                categoryIndex,
                model.isPublic.value
            )

            when (result) {
                is Result.Success -> requestState.value = Resource.Processed(true)
                is Result.Error -> requestState.value =
                    Resource.Error(message = result.errorMessage ?: "")
            }
        }
    }

    fun finish() {
        // A new Event is created on each call, so repeated finishes still reach observers.
        _finishEvent.value = Event(true)
    }

    fun resetForm() {
        requestState.value = Resource.Idle()
        model.reset()
    }

    fun clearErrors() {
        requestState.value = Resource.Idle()
        model.clearErrors()
    }
}

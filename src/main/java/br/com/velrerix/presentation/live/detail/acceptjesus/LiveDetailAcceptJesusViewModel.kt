/*
 * Exposes LiveDetailAcceptJesusModel to the UI and drives submission. sendAcceptJesus validates
 * through the model and, only when that succeeds, runs CheckUseCase in viewModelScope while state
 * moves from Processing to Processed(true) or Error. fillFromUser fills the form from the session
 * user, and consumeSuccessEvent turns an Error state into a one-shot message event.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.livedata.Event
import data.response.Resource

import br.com.velrerix.common.model.Result

import analytics.SessionManager
import kotlinx.coroutines.launch
import usecase2.CheckUseCase

class LiveDetailAcceptJesusViewModel(
    private val acceptJesusUseCase: CheckUseCase,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Given the application context so the model's date formatting does not hold on to an
     * activity.
     */
    val model = LiveDetailAcceptJesusModel(application.applicationContext)

    private val messageEventData = MutableLiveData<Event<Boolean>>()
    val messageEvent: LiveData<Event<Boolean>>
        get() = messageEventData

    private val resultState = MutableLiveData<Resource<Boolean>>()
    val state: LiveData<Resource<Boolean>> = resultState

    fun resetErrors() {
        model.clearFieldMaps()
    }

    fun resetFields() {
        model.clearFields()
    }

    /**
     * requireNotNull throws IllegalArgumentException when the session has no basicUserPerson;
     * catching it leaves the fields as they were.
     */
    fun fillFromUser(context: Context) {
        try {
            val person = requireNotNull(SessionManager.getInstance().basicUserPerson)
            model.fillFromPerson(person)
        } catch (exception: IllegalArgumentException) {
            // ignore
        }
    }

    /**
     * Returns true only for an Error state, which it clears to null before posting Event(true), so
     * a second call returns false until another error arrives.
     */
    fun consumeSuccessEvent(): Boolean {
        val currentState = resultState.value

        return if(currentState is Resource.Error) {
            resultState.setValue(null)
            messageEventData.setValue(Event(true))
            true
        } else false
    }

    fun sendAcceptJesus(
        cellphone: String,
        selectedCountryCodeWithPlus: String,
        isCellphoneValid: Boolean,
        transmissionResourceUri: String,
        hasWhatsapp: Boolean
    ) {
        val result = model.buildAcceptJesusRequest(
            cellphone,
            selectedCountryCodeWithPlus,
            isCellphoneValid,
            transmissionResourceUri,
            hasWhatsapp
        )

        // The model has already published the field errors, and state stays untouched.
        if (result.isError()) return

        val request = (result as Resource.Processed).data

        // Set before launching so observers see Processing until the use case answers; a Result
        // that is neither Success nor Error leaves it at Processing.
        resultState.setValue(Resource.Processing())

        viewModelScope.launch {
            val response = acceptJesusUseCase.execute(
                request
            )

            if (response is Result.Success) {
                resultState.setValue(Resource.Processed(true))
            } else if (response is Result.Error) {
                resultState.setValue(Resource.Error(""))
            }
        }
    }
}

/*
 * Holds the prayer form state and runs the send use case on request. It publishes Processing,
 * Error or Processed into result as the flow starts, fails or emits, and the dialog fragment
 * observes these states.
 */
package br.com.velrerix.presentation.feeling.pages.pray

import feeling.Feeling
import usecase.SendFeelingUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.link.LinkItem
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import data.response.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mapper.FeelingTypePresentationToFeelingTypeMapper

class FeelingPrayDialogViewModel(
    private val feelingId: Int,
    presentation: FeelingTypePresentation?,
    private val feelingTypePresentationToFeelingTypeMapper: FeelingTypePresentationToFeelingTypeMapper,
    private val sendFeelingUseCase: SendFeelingUseCase
) : ViewModel() {
    /**
     * This is null when no presentation was supplied.
     */
    val formState: FeelingPrayFormState? = presentation?.let {
        FeelingPrayFormState(it)
    }

    /**
     * Kept private and mutable, and exposed read-only as result so only this class posts states.
     */
    private val mutableResult = MutableLiveData<Resource<Pair<FeelingTypePresentation, Feeling>>>()
    val result: LiveData<Resource<Pair<FeelingTypePresentation, Feeling>>> = mutableResult

    fun sendFeelingWithPrayerRequest() {
        // Runs in viewModelScope, so the send is cancelled when the view model is cleared.
        viewModelScope.launch {
            val formStateValue = formState!!
            // Builds the Feeling from the id and the mapped type, leaves three positional fields
            // null, and puts the typed text, "other" and the sendEnabled value into the link item.
            sendFeelingUseCase.execute(
                Feeling(
                    id = feelingId,
                    feelingType = feelingTypePresentationToFeelingTypeMapper.map(formStateValue.type),
                    null,
                    null,
                    null,
                    linkItem = LinkItem(formStateValue.text.value, "other", formStateValue.sendEnabled.value)
                )
            )
                .onStart { mutableResult.value = Resource.Processing() }
                .catch { mutableResult.value = Resource.Error(it.message.orEmpty()) }
                .collect { mutableResult.value = Resource.Processed(Pair(formStateValue.type, it)) }
        }
    }
}

/*
 * Turns the testimony form into a Feeling, sends it through the use case and publishes its
 * progress on result. The view binds to testimonyForm, then calls sendFeelingWithTestimony, which
 * runs in viewModelScope and is cancelled when the view model is cleared.
 */
package br.com.velrerix.presentation.feeling.pages.testimony

import feeling.Feeling
import feeling.Testimony
import usecase.SendFeelingUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import data.response.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import mapper.FeelingTypePresentationToFeelingTypeMapper

class FeelingTestimonyViewModel(
    private val feelingId: Int,
    type: FeelingTypePresentation?,
    private val feelingTypeMapper: FeelingTypePresentationToFeelingTypeMapper,
    private val sendFeelingUseCase: SendFeelingUseCase
) : ViewModel() {

    /**
     * Null when no type was given, yet sendFeelingWithTestimony asserts it non-null, so sending
     * requires a type.
     */
    val testimonyForm = type?.let { FeelingTestimonyForm(type) }

    private val mutableResult = MutableLiveData<Resource<Pair<FeelingTypePresentation, Feeling>>>()
    val result: LiveData<Resource<Pair<FeelingTypePresentation, Feeling>>> = mutableResult

    fun sendFeelingWithTestimony() {
        viewModelScope.launch {

            // The testimony text must be set before sending, since its value is asserted non-null;
            // anonymous already defaults to false.
            val feeling = Feeling(
                this@FeelingTestimonyViewModel.feelingId,
                feelingTypeMapper.map(testimonyForm!!.type),
                null,
                null,
                Testimony(
                    null,
                    testimonyForm.testimony.value!!,
                    testimonyForm.anonymous.value!!
                ),
                null
            )

            // Processing is posted when collection starts; any upstream exception becomes Error
            // with its message, or an empty string when it has none.
            sendFeelingUseCase.execute(feeling)
                .onStart { mutableResult.value = Resource.Processing() }
                .catch { mutableResult.value = Resource.Error(it.message ?: "") }
                .collect {
                    // Each emitted Feeling is paired with the form's presentation type.
                    mutableResult.value = Resource.Processed(
                        Pair(
                            testimonyForm.type,
                            it
                        )
                    )
                }
        }
    }
}

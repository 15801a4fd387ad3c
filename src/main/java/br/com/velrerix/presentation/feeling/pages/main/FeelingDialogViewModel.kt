/*
 * Builds one selectable item for every FeelingTypePresentation value, sorted by its localized
 * label, and sends the single selected one as a Feeling, publishing progress and outcome through
 * result. Selection state lives in each item's own LiveData, so whatever calls select or deselect
 * on the items in feelingsView decides what sendSelectedFeeling sends. Selection errors are
 * reported through result as well rather than thrown to the caller.
 */
package br.com.velrerix.presentation.feeling.pages.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import feeling.Feeling
import usecase.SendFeelingUseCase
import app.mapper2.Mapper
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import data.response.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FeelingDialogViewModel(
    application: Application,
    private val sendFeelingUseCase: SendFeelingUseCase,
    private val feelingTypePresentationToFeelingTypeMapper: Mapper<FeelingTypePresentation, String>
) : AndroidViewModel(application) {

    private val feelings = mutableListOf<FeelingTypeSelectable>()
    /**
     * Read-only view of the same backing list, so the sorted order is visible here and callers
     * cannot add or remove items.
     */
    val feelingsView: List<FeelingTypeSelectable> = feelings

    /**
     * Carries Processing, then Processed with the chosen type paired with the Feeling returned by
     * the use case, or Error for a failed send or an invalid selection.
     */
    private val mutableResult = MutableLiveData<Resource<Pair<FeelingTypePresentation, Feeling>>>()
    val result: LiveData<Resource<Pair<FeelingTypePresentation, Feeling>>> = mutableResult

    init {
        // One item per enum constant, each starting unselected.
        feelings.addAll(FeelingTypePresentation.values().map {
            FeelingTypeSelectable(it)
        })

        // Sort alphabetically by the localized feeling label
        if (feelings.size > 1) feelings.sortWith(Comparator { a, b ->
            compareValues(
                application.resources.getString(a.type.textResourceId),
                application.resources.getString(b.type.textResourceId)
            )
        })
    }

    /**
     * Returns the one item whose selected value is true, throwing NoFeelingSelected when none is
     * and TwoOrMoreFeelingsSelected when two or more are; items whose value is null count as
     * unselected.
     */
    fun getSelectedFeeling(): FeelingTypeSelectable {
        if (!feelings.any { it.selected.value == true }) throw NoFeelingSelected()
        if (feelings.count { it.selected.value == true } >= 2) throw TwoOrMoreFeelingsSelected()
        return feelings.first { it.selected.value == true }
    }

    fun sendSelectedFeeling() {

        // An invalid selection becomes an Error result and ends the call, so a request is started
        // only with exactly one selected type.
        val selectedFeelingTypeSelectable = try {
            getSelectedFeeling()
        } catch (e: NoFeelingSelected) {
            mutableResult.value = Resource.Error("", e)
            return
        } catch (e: TwoOrMoreFeelingsSelected) {
            mutableResult.value = Resource.Error("", e)
            return
        }

        // Only the second argument is set, to the string the mapper gives for the selected type;
        // the rest stay null.
        val feeling = Feeling(
            null,
            feelingTypePresentationToFeelingTypeMapper.map(selectedFeelingTypeSelectable.type),
            null,
            null,
            null,
            null
        )

        // Runs in viewModelScope, so collection is cancelled when the view model is cleared;
        // onStart posts Processing before the use case flow emits, catch turns an upstream
        // exception into an Error with its message, and each emitted Feeling becomes a Processed
        // result.
        viewModelScope.launch {
            sendFeelingUseCase
                .execute(feeling)
                .onStart { mutableResult.value = Resource.Processing() }
                .catch { mutableResult.value = Resource.Error(it.message ?: "") }
                .collect {
                    mutableResult.value = Resource.Processed(
                        selectedFeelingTypeSelectable.type to it
                    )
                }
        }
    }

    class NoFeelingSelected : Throwable()
    class TwoOrMoreFeelingsSelected : Throwable()

}

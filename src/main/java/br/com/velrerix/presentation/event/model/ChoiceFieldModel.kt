/*
 * Models one selectable-choice ticket info field, holding the picked index and optional free text
 * and reporting errors through two LiveData channels. Selecting an index stores it in a plain
 * field and then posts it to selectedIndexLive, whose mapping recomputes isOtherLive. validate
 * reads that flag to decide whether the free text or the selection itself is mandatory. value
 * packages the picked choice id with the free text as a ChoiceItem for submission.
 */
package br.com.velrerix.presentation.event.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import br.com.velrerix.xmission.R
import event.model.EventTicketInfoField

class ChoiceFieldModel(entity: EventTicketInfoField) : FieldModel(entity) {

    /**
     * Stays -1 until a choice is picked; hasSelection and value both treat any negative index as
     * no selection.
     */
    private var selectedIndex = -1
    val selectedIndexLive = MutableLiveData<Int>()
    val otherText = ObservableField("")
    /**
     * Carries the error for the "other" free-text box, kept apart from the base class
     * errorMutable, which carries the error for the choice list itself.
     */
    private val errorMessage = MutableLiveData<Int>()
    val error2: LiveData<Int> = errorMessage

    // True when the selected choice is flagged as "other".
    val isOtherLive: LiveData<Boolean> =
        Transformations.map(selectedIndexLive) { isOtherChoice(entity, this, it) }

    /**
     * An "other" choice always requires text, even when the field is optional; otherwise only a
     * required field needs a selection. All errors are posted, so observers see them after the
     * main thread runs the post.
     */
    override fun validate(): Boolean {
        // Posts null to both channels first; a later postValue in the same pass replaces the
        // pending null, so only the new error, if any, reaches observers.
        clearErrors()
        return when {
            isOtherSelected() -> hasOtherText().also {
                if (!it) errorMessage.postValue(
                    R.string.event_ticket_purchase_info_field_item_mandatory_field
                )
            }
            !entity.isRequired -> true
            else -> hasSelection().also {
                if (!it) errorMutable.postValue(
                    R.string.event_ticket_purchase_info_field_item_mandatory_field
                )
            }
        }
    }

    fun clearErrors() {
        errorMessage.postValue(null)
        errorMutable.postValue(null)
    }

    fun copy() = ChoiceFieldModel(entity)

    val choiceTitles: List<String>?
        get() = entity.multipleChoice?.multipleChoices?.map { it.name }

    // Span count from the longest choice label: up to 3 chars -> 3, up to 5 -> 2, else 1.
    val layoutSpan: Int
        get() {
            // An empty or missing choice list makes maxByOrNull yield null, so the span falls back
            // to 1. For labels "Yes" and "Maybe", the longest is 5 characters, giving 2.
            val maxLen = entity.multipleChoice?.multipleChoices?.maxByOrNull { it.name.length }?.name?.length
                ?: return 1
            return when {
                maxLen <= 3 -> 3
                maxLen <= 5 -> 2
                else -> 1
            }
        }

    fun hasSelection() = selectedIndex >= 0

    fun hasOtherText() = !otherText.get().isNullOrEmpty()

    override val value: Any?
        get() {
            val multipleChoices = entity.multipleChoice?.multipleChoices
            // With no selection (-1) or an index beyond the list, the id is null but the free text
            // is still sent.
            val selected = if (multipleChoices != null && selectedIndex in multipleChoices.indices) {
                multipleChoices[selectedIndex]
            } else {
                null
            }
            return ChoiceItem(selected?.id, otherText.get())
        }

    /**
     * Reads the last value the mapping produced, so it is false until isOtherLive has computed
     * one.
     */
    fun isOtherSelected() = isOtherLive.value == true

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    fun selectIndex(index: Int) {
        // The field is set before posting because isOtherChoice reads model.selectedIndex, not the
        // posted index, when the mapping runs.
        setSelectedIndex(index)
        selectedIndexLive.postValue(index)
    }

    fun selectIndexFromView(index: Int) {
        setSelectedIndex(index)
        selectedIndexLive.postValue(index)
    }

    private fun isOtherChoice(
        entity: EventTicketInfoField,
        model: ChoiceFieldModel,
        index: Int?,
    ): Boolean {
        val multipleChoices =
            entity.multipleChoice?.multipleChoices ?: return false
        // The choice is looked up through the model's stored selectedIndex rather than the index
        // argument.
        val selected = multipleChoices[model.selectedIndex]
        return selected?.isOther ?: false
    }
}

package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import br.com.velrerix.xmission.R

/**
 * This class is used to store the state of the filter, used only for temporary information, like
 * date selection or select/un-select.
 */
open class EventFilterState(val type: EventFilterType) {

    // Use for now to store the selected date (temporary).
    var selectedValue: String? = null

    /**
     * Starts unselected unless the secondary constructor sets it; toggle depends on the value
     * never being null.
     */
    val selected = MutableLiveData(false)
    val liveSelected: LiveData<Boolean> = selected

    /**
     * Sets the initial value through the extension "l" instead of posting a later update.
     */
    constructor(type: EventFilterType, isSelected: Boolean) : this(type) {
        selected.postValue(isSelected)
    }

    /** Mutates the filter */
    fun toggle() {
        val value = selected.value
        // Throws if the value is null; the initial false keeps it non-null.
        selected.setValue(!value!!)
    }

    fun select() {
        selected.setValue(true)
    }

    fun deselect() {
        selected.setValue(false)
    }

    /**
     * A type with no name resource gives an empty label; a date filter shows the chosen date once
     * one is stored, and otherwise shows its plain name.
     */
    open fun getLabel(context: Context): String = type.nameResourceId?.let {
        if (type == EventFilterType.DATE) {
            // Show the selected date.
            selectedValue?.let {
                context.getString(R.string.event_filter_item_date_filled, it)
            } ?: context.getString(type.nameResourceId)

        } else {
            context.getString(it)
        }
    } ?: ""
}

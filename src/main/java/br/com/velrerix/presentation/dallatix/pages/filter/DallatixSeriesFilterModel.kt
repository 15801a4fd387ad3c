/*
 * Wraps one filter item with an observable selected flag for the filter rows. Adapters bind it to
 * a row and call toggle, select or deselect on clicks, while selectedLive lets the row react.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.filter.FilterType
import filter.CategoryFilter
import filter.FilterItem

open class DallatixSeriesFilterModel(
    val entity: FilterItem<Any>,
) {
    private val selectedState = MutableLiveData(false)
    val selectedLive: LiveData<Boolean> = selectedState

    constructor(entity: FilterItem<Any>, selected: Boolean) : this(entity) {
        // postValue applies on the main thread later, so selectedLive reads the initial false
        // until then.
        selectedState.postValue(selected)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(entity: CategoryFilter, selected: Boolean) : this(entity as FilterItem<Any>, selected) {
        selectedState.postValue(selected)
    }

    val filterType get() = entity.type

    fun toggle() {
        // The `!!` relies on the state starting as false and never being set to null. Unlike
        // postValue, setValue must run on the main thread.
        selectedState.value = !selectedState.value!!
    }

    fun select() {
        selectedState.value = true
    }

    fun deselect() {
        selectedState.value = false
    }

    open fun getTitle(context: Context): String {
        return entity.getDisplayText(context)
    }
}

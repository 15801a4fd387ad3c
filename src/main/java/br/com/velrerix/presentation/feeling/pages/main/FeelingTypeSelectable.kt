/*
 * Wraps one feeling type with an observable selected flag that starts false; select and deselect
 * assign LiveData's value directly, so they must be called on the main thread.
 */
package br.com.velrerix.presentation.feeling.pages.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

class FeelingTypeSelectable(val type: FeelingTypePresentation) {
    private val _selected = MutableLiveData(false)
    val selected: LiveData<Boolean> = _selected

    fun select() {
        _selected.value = true
    }

    fun deselect() {
        _selected.value = false
    }
}

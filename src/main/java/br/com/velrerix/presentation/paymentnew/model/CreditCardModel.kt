/*
 * Wraps a card with its callbacks and a selected flag held in LiveData, so rows can observe it. A
 * null initial selection means not selected.
 */
package br.com.velrerix.presentation.paymentnew.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payment.CreditCard

/**
 * A saved card row of the payment screen with its selection state; a null card stands for the
 * "add a card" header. [onRemove] and [onSelect] take the card id.
 */
class CreditCardModel(
    val creditCard: CreditCard?,
    val onRemove: (Int) -> Unit = {},
    val onSelect: (Int) -> Unit = {},
    selected: Boolean? = null,
) {
    private val selectedData = MutableLiveData(selected ?: false)

    val isSelected: LiveData<Boolean> = selectedData

    fun setSelected(selected: Boolean) {
        selectedData.value = selected
    }
}

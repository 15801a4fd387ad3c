/*
 * Holds testimony input for one fixed feeling type: observable text, unset at first, and an
 * anonymity flag starting false.
 */
package br.com.velrerix.presentation.feeling.pages.testimony

import androidx.lifecycle.MutableLiveData
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

class FeelingTestimonyForm(
    val type: FeelingTypePresentation,
) {
    val testimony: MutableLiveData<String> = MutableLiveData()
    val anonymous: MutableLiveData<Boolean> = MutableLiveData(false)
}

/*
 * Holds the selected feeling type together with LiveData for the typed prayer text and the send
 * flag.
 */
package br.com.velrerix.presentation.feeling.pages.pray

import androidx.lifecycle.MutableLiveData
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

class FeelingPrayFormState(val type: FeelingTypePresentation) {
    val text = MutableLiveData<String>()
    val sendEnabled = MutableLiveData(false)
}

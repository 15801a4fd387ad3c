/*
 * Holds the feeling type given through Koin parameters; it may be null.
 */
package br.com.velrerix.presentation.feeling.pages.good

import androidx.lifecycle.ViewModel
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

class FeelingGoodViewModel(val feelingType: FeelingTypePresentation?) : ViewModel()

package br.com.velrerix.presentation.feeling.pages.success

import androidx.lifecycle.ViewModel

/**
 * View model for dialog success.
 *
 * @param presentation What presentation is going to be shown.
 */
class FeelingSuccessViewModel(
    val presentation: FeelingSuccessPresentation
) : ViewModel()

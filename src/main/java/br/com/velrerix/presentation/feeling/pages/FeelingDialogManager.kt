/*
 * Runs a multi-step dialog flow for the feeling feature on a single FragmentManager. The main
 * dialog hands back the chosen feeling paired with its Feeling data, and showSecondStep picks the
 * next dialog from that data's type string. The prayer and testimony dialogs report back through
 * showThirdStep, which shows the success dialog. The goToContent callback is only passed through
 * to the content dialog.
 */
package br.com.velrerix.presentation.feeling.pages

import androidx.fragment.app.FragmentManager

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.content.FeelingContentDialogFragment
import br.com.velrerix.presentation.feeling.pages.good.FeelingGoodDialogFragment
import br.com.velrerix.presentation.feeling.pages.main.FeelingDialogFragment
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import br.com.velrerix.presentation.feeling.pages.testimony.FeelingTestimonyDialogFragment

import feeling.Feeling

class FeelingDialogManager(
    private val fragmentManager: FragmentManager,
    private val goToContent: () -> Unit
) {
    companion object {
        private const val FEELING_MAIN_DIALOG_TAG = "main_dialog_tag"
        private const val FEELING_RESULT_DIALOG_TAG = "result_dialog_tag"
        /**
         * The four type constants are compared against Feeling.type to choose the second step.
         */
        private const val FEELING_DIALOG_TYPE_PRAY_REQUEST = "prayer_request"
        private const val FEELING_DIALOG_TYPE_CONTENT = "show_content"
        private const val FEELING_DIALOG_TYPE_TESTIMONY = "testimony"
        private const val FEELING_DIALOG_TYPE_EXCELLENT = "excellent"
    }

    fun showMainDialog() {
        FeelingDialogFragment { showSecondStep(it) }
            .show(fragmentManager, FEELING_MAIN_DIALOG_TAG)
    }

    fun showSecondStep(feelingTypePresentationFeeling: Pair<FeelingTypePresentation, Feeling>) {
        // For example, a Feeling whose type is "testimony" opens the testimony dialog. A type of
        // "excellent" opens the good dialog, and so does any unmatched type, including an empty
        // string.
        val fragment = when (feelingTypePresentationFeeling.second.type) {
            FEELING_DIALOG_TYPE_PRAY_REQUEST ->
                FeelingPrayDialogFragment.newInstance(
                    feelingTypePresentationFeeling.second.id ?: 0,
                    feelingTypePresentationFeeling.first
                ) { showThirdStep(it) }
            FEELING_DIALOG_TYPE_CONTENT ->
                FeelingContentDialogFragment.newInstance(feelingTypePresentationFeeling.first, goToContent)
            FEELING_DIALOG_TYPE_TESTIMONY ->
                FeelingTestimonyDialogFragment.newInstance(
                    feelingTypePresentationFeeling.second.id ?: 0,
                    feelingTypePresentationFeeling.first
                ) { showThirdStep(it) }
            FEELING_DIALOG_TYPE_EXCELLENT -> FeelingGoodDialogFragment.newInstance(feelingTypePresentationFeeling.first)
            else -> FeelingGoodDialogFragment.newInstance(feelingTypePresentationFeeling.first)
        }

        // Every second-step dialog shares the same tag, whichever branch created it.
        fragment.show(fragmentManager, FEELING_RESULT_DIALOG_TAG)
    }

    fun showThirdStep(feelingSuccessDialogPresentation: FeelingSuccessPresentation) {
        // The success dialog uses the literal tag "d" rather than one of the companion constants.
        FeelingSuccessDialogFragment.newInstance(feelingSuccessDialogPresentation).show(fragmentManager, "d")
    }
}

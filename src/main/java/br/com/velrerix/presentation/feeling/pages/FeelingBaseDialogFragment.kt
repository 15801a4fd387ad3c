/*
 * Sizes every feeling dialog that extends it: once the dialog starts, its window is set to the
 * full screen width and to the height of its content.
 */
package br.com.velrerix.presentation.feeling.pages

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the feeling check-in dialogs: each one spans the screen's width, its layout drawing its
 * own rounded card.
 */
abstract class FeelingBaseDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

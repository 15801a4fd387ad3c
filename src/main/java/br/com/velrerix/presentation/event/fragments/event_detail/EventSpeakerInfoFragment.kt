/*
 * Speaker info bottom sheet whose layout binds straight to the shared EventDetailViewModel.
 * onCreateDialog builds the dialog subclass with the fragment theme. When the dialog is shown, a
 * show listener expands the sheet and stops it from being hidden. newInstance returns it as a
 * BottomSheetDialogFragment, so BaseFragment must derive from that type.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.EventSpeakerInfoFragmentBinding
import app.ui.theme.BaseFragment
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.xmission.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventSpeakerInfoFragment : BaseFragment() {

    private lateinit var binding: EventSpeakerInfoFragmentBinding

    private val viewModel: EventDetailViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = EventSpeakerInfoBottomSheetDialog(
            requireContext(),
            theme
        )

        dialog.setOnShowListener {
            // The sheet container exists only once the dialog is shown, so its behaviour is
            // changed in this listener and not at creation.
            setupBottomSheet(it)
        }

        return dialog
    }

    class EventSpeakerInfoBottomSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme) {

        override fun onBackPressed() {
            super.onBackPressed()
        }
    }

    companion object Factory {
        fun newInstance(): BottomSheetDialogFragment {
            return EventSpeakerInfoFragment()
        }

        private fun setupBottomSheet(dialogInterface: DialogInterface) {
            // The cast holds for the dialog built in onCreateDialog, because it is a
            // BottomSheetDialog subclass.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            parentLayout?.let { it ->
                val behaviour = BottomSheetBehavior.from(it)
                // The sheet opens fully expanded. With isHideable false, dragging it down cannot
                // dismiss it.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = false
                behaviour.isHideable = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EventSpeakerInfoFragmentBinding.inflate(inflater)
        binding.let {
            // The layout reads its data from the view model itself instead of a model field set by
            // the fragment.
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
        return binding.root
    }
}

/*
 * Shows an event's time schedule as a vertical list inside a bottom sheet dialog that opens fully
 * expanded. onCreateDialog builds the dialog and expands it each time it is shown. onCreateView
 * then inflates the data-bound layout, binds it to the activity-scoped EventDetailViewModel and
 * configures the list with an adapter and item margins.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventTimeScheduleBinding2 as EventTimeScheduleBinding
import app.ui.decoration.MarginItemDecoration
import app.ui.theme.BaseFragment
import br.com.velrerix.presentation.event.adapters.ItemListAdapter
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.xmission.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventTimeScheduleInfoFragment : BaseFragment() {
    private lateinit var binding: EventTimeScheduleBinding

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and the same
     * instance is shared with any other fragment of that activity that requests it.
     */
    val viewModel: EventDetailViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the fragment's own theme; the show listener re-expands the sheet
        // on every show, so it never opens in the collapsed peek state.
        return BottomSheetDialogImpl(requireContext(), theme).apply {
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before setupRecyclerView runs because that method reads the
        // lateinit property; calling it earlier would throw UninitializedPropertyAccessException.
        return EventTimeScheduleBinding.inflate(inflater).also { binding ->
            this.binding = binding
            binding.viewModel = viewModel
            // The fragment itself, not its view lifecycle, is the lifecycle owner for LiveData
            // bound in the layout.
            binding.lifecycleOwner = this
        }.let {
            setupRecyclerView()

            binding.root
        }
    }

    private fun setupRecyclerView() = with(binding.scheduleList) {
        layoutManager = LinearLayoutManager(binding.root.context).also {
            it.orientation = RecyclerView.VERTICAL
        }
        adapter = ItemListAdapter()

        // getDimension returns pixels as a float, truncated by toInt (for example 16.5 px becomes
        // 16) before it reaches the item decoration.
        val margin = resources.getDimension(R.dimen.padding_or_margin_normal).toInt()
        addItemDecoration(MarginItemDecoration(margin, false))
    }

    companion object {

        fun newInstance(): BottomSheetDialogFragment {
            return EventTimeScheduleInfoFragment()
        }

        fun expandBottomSheet(dialog: DialogInterface) {
            // The cast throws ClassCastException for any dialog that is not a BottomSheetDialog;
            // if the sheet container is not found, the method does nothing.
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                // Opens the sheet at full height, and with isHideable false, dragging it down
                // cannot dismiss it.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = false
                behavior.isHideable = false
            }
        }
    }

    class BottomSheetDialogImpl(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
        override fun onBackPressed() {
            super.onBackPressed()
        }
    }
}

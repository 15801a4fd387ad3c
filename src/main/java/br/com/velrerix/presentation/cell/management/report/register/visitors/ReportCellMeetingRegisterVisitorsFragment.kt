/*
 * Lists the visitors on the second page of the meeting-report wizard. It acts as the adapter's
 * MemberActionListener for the menu actions. A remove request goes through a confirmation dialog
 * to the shared view model. The fragment then follows that request's progress through the
 * visitor-membership state: a blocking loading dialog while it runs, then a toast on failure or a
 * snackbar on success.
 */
package br.com.velrerix.presentation.cell.management.report.register.visitors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ReportCellMeetingRegisterVisitorsFragmentBinding
import app.livedata.Event
import app.presentation.adapter.ReportCellMeetingRegisterAdapter
import app.util3.SnackbarHelper
import app.util3.ToastHelper
import belbevan.MemberActionListener
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterFragmentNavigationOption
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import data.response.Response2
import dialogs.ConfirmationDialog
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The wizard's second page: the cell's visitors, ticked when present; a visitor's menu removes
 * them from the cell (after confirming) or marks that they accepted Jesus.
 */
class ReportCellMeetingRegisterVisitorsFragment(
    private val onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit = {},
    private val onBackClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit = {},
) : Fragment(), MemberActionListener {

    // This is the instance shared with the wizard's other pages, so removals and updates show on
    // them too.
    private val viewModel: ReportCellMeetingRegisterViewModel by sharedViewModel()
    private lateinit var binding: ReportCellMeetingRegisterVisitorsFragmentBinding
    // It is built in onViewCreated, before the observer is added, because the state's current
    // value can reach handleRemoveStatus as soon as observe is called.
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReportCellMeetingRegisterVisitorsFragmentBinding.inflateVisitors(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons report VISITORS, so the host knows which page asked to move.
        binding.saveButton.setOnClickListener { onNextClick(ReportCellMeetingRegisterFragmentNavigationOption.VISITORS) }
        // The back button is looked up by id with a safe call, so a layout without it simply
        // leaves back unwired.
        view.findViewById<View>(R.id.report_cell_meeting_register_members_back)?.setOnClickListener {
            onBackClick(ReportCellMeetingRegisterFragmentNavigationOption.VISITORS)
        }
        binding.emptyText.setText(R.string.report_cell_meeting_register_visitors_no_members)

        binding.participantsList.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this fragment as its action listener, plus the VISITOR status that
        // chooses which kind of member it handles.
        binding.participantsList.recyclerView.adapter =
            ReportCellMeetingRegisterAdapter(this, ReportCellMeetingRegisterMemberStatus.VISITOR)

        // It cannot be dismissed by the user, so it stays until a final status cancels it.
        loadingDialog = LoadingDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(
                R.string.report_cell_meeting_register_participants_remove_title_request,
                R.string.report_cell_meeting_register_participants_remove_subtitle_request,
            )
            .build()

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.getVisitorMembershipState().observe(viewLifecycleOwner) { handleRemoveStatus(it) }
    }

    private fun handleRemoveStatus(event: Event<Response2>) {
        // An event whose content was already taken gives a null status, which falls through to the
        // no-op branch, so an old result is not shown again.
        when (event.getContentIfNotHandled()?.status) {
            Status.LOADING -> loadingDialog.show()
            Status.ERROR -> {
                loadingDialog.cancel()
                ToastHelper.showError(requireActivity(), getString(R.string.report_cell_meeting_register_participants_remove_error))
            }
            Status.SUCCESS -> {
                loadingDialog.cancel()
                SnackbarHelper.showMessage(requireContext(), binding.root, R.string.report_cell_meeting_register_participants_remove_success)
            }
            else -> Unit
        }
    }

    /** The menu's remove item (see MemberActionListener): asks before removing the visitor from the cell. */
    override fun onMemberAccepted(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        // The dialog cannot be cancelled by tapping outside it, so only one of its two buttons
        // closes it.
        ConfirmationDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(
                R.string.report_cell_meeting_register_participants_remove_title_dialog,
                R.string.report_cell_meeting_register_participants_remove_subtitle_dialog,
            )
            .setPositiveButton(getString(R.string.report_cell_meeting_register_participants_remove_positive_button_dialog)) { dialog, _ ->
                dialog.dismiss()
                // The position goes along with the member so the view model can find that row.
                viewModel.removeCellMembership(member, position)
            }
            .setNegativeButton(getString(R.string.report_cell_meeting_register_participants_remove_negative_button_dialog)) { dialog, _ ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /** The menu's accepted-Jesus item (see MemberActionListener). */
    override fun onMemberRejected(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        // No confirmation is asked here; the member and row position go straight to the view
        // model.
        viewModel.updateMember(member, position)
    }
}

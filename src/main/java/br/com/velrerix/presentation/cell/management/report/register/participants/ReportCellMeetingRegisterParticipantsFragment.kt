/*
 * Shows the participant list of a cell meeting report and lets the user remove a participant after
 * confirming. onCreateView inflates the binding, and onViewCreated then sets up the save button,
 * the recycler, the loading dialog and the observer, in that order. An adapter callback opens a
 * confirmation dialog, and confirming calls removeCellMembership. Its progress comes back through
 * getParticipantMembershipState and drives the loading dialog, an error toast or a success
 * snackbar. The save button passes PARTICIPANTS to the onNextClick callback given by the host.
 */
package br.com.velrerix.presentation.cell.management.report.register.participants

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ReportCellParticipantsFragmentBinding
import dialogs.ConfirmationDialog
import dialogs.LoadingDialog
import app.livedata.Event
import app.presentation.adapter.ReportCellMeetingRegisterAdapter
import app.util3.SnackbarHelper
import app.util3.ToastHelper
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterFragmentNavigationOption
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import belbevan.MemberActionListener
import data.response.Response2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * onNextClick defaults to a no-op, so a fragment built without a callback does nothing when save
 * is pressed.
 */
class ReportCellMeetingRegisterParticipantsFragment(
    private val onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit = {}
) : Fragment(), MemberActionListener {

    // Koin's sharedViewModel scopes this view model to the hosting activity, so other fragments in
    // that activity get the same instance and state.
    private val viewModel: ReportCellMeetingRegisterViewModel by sharedViewModel()
    private lateinit var binding: ReportCellParticipantsFragmentBinding
    // It is created in onViewCreated before the observer is registered, so handleRemoveStatus
    // never reaches it uninitialized.
    private lateinit var loadingDialog: LoadingDialog

    private fun observeViewModel() {
        viewModel.getParticipantMembershipState().observe(
            viewLifecycleOwner,
            { handleRemoveStatus(it) })
    }

    private fun handleRemoveStatus(event: Event<Response2>) {
        // If the event has no content to hand out, the status is null and the else branch ignores
        // it.
        when (event.getContentIfNotHandled()?.status) {
            Status.LOADING -> {
                loadingDialog.show()
            }
            Status.ERROR -> {
                // Both the error and the success outcome close the dialog opened on LOADING before
                // they report the result.
                loadingDialog.cancel()
                ToastHelper.showError(
                    requireActivity(),
                    getString(R.string.report_cell_meeting_register_participants_remove_error)
                )
            }
            Status.SUCCESS -> {
                loadingDialog.cancel()
                SnackbarHelper.showMessage(
                    requireContext(),
                    binding.root,
                    R.string.report_cell_meeting_register_participants_remove_success
                )
            }
            else -> Unit
        }
    }

    private fun onNextButtonClicked(view: View) {
        onNextClick.invoke(ReportCellMeetingRegisterFragmentNavigationOption.PARTICIPANTS)
    }

    private fun showEmptyMessage(view: View) {
        (view.findViewById<View>(R.id.txt_empty) as TextView)
            .setText(R.string.report_cell_meeting_register_participants_no_members)
    }

    // The position goes unchanged from the adapter callback to the view model, so a member tapped
    // at position 2 leads to removeCellMembership(member, 2); which is not used.
    private fun onRemoveConfirmed(
        member: ReportCellMeetingRegisterCellMemberUI,
        position: Int,
        dialog: DialogInterface,
        which: Int
    ) {
        // The dialog is closed before the request starts, so the loading dialog shown on LOADING
        // does not appear behind it.
        dialog.dismiss()
        viewModel.removeCellMembership(member, position)
    }

    private fun onRemoveCancelled(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }

    // Cancelable is false, so the user cannot dismiss it while a removal runs; only an ERROR or
    // SUCCESS status closes it.
    private fun createLoadingDialog() {
        loadingDialog = LoadingDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(
                R.string.report_cell_meeting_register_participants_remove_title_request,
                R.string.report_cell_meeting_register_participants_remove_subtitle_request
            )
            .build()
    }

    // The adapter gets this fragment as its MemberActionListener, so its member callbacks arrive
    // at onMemberAccepted and onMemberRejected below.
    private fun setupRecycler() {
        ReportCellMeetingRegisterAdapter(
            this,
            ReportCellMeetingRegisterMemberStatus.PARTICIPANT
        ).also {
            binding.participantsList.run {
                // The view passed in must contain a TextView with id txt_empty, because
                // showEmptyMessage casts the lookup to TextView.
                setOnErrorInflate { view ->
                    showEmptyMessage(view)
                }
                recyclerView.adapter = it
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    // Cancelable is false, so the user must choose a button, and each button closes the dialog
    // itself.
    private fun showRemoveDialog(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        ConfirmationDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(
                R.string.report_cell_meeting_register_participants_remove_title_dialog,
                R.string.report_cell_meeting_register_participants_remove_subtitle_dialog
            )
            .setPositiveButton(getString(R.string.report_cell_meeting_register_participants_remove_positive_button_dialog)) { di, w ->
                onRemoveConfirmed(member, position, di, w)
            }
            .setNegativeButton(getString(R.string.report_cell_meeting_register_participants_remove_negative_button_dialog)) { di, w ->
                onRemoveCancelled(di, w)
            }
            .build()
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets a lifecycle owner and the shared view model so that layout expressions
        // can read view model data.
        binding = ReportCellParticipantsFragmentBinding.inflate(inflater).apply {
            executePendingBindings()
            lifecycleOwner = this@ReportCellMeetingRegisterParticipantsFragment
            viewModel = this@ReportCellMeetingRegisterParticipantsFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.saveButton.setOnClickListener { onNextButtonClicked(it) }

        setupRecycler()

        createLoadingDialog()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not handle the same status twice.
        observeViewModel()
    }

    // Despite the callback name, this starts the confirmed removal flow.
    override fun onMemberAccepted(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        showRemoveDialog(member, position)
    }

    override fun onMemberRejected(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {
        // Unlike removal, this change goes straight to the view model without a confirmation
        // dialog.
        viewModel.updateMember(member, position)
    }
}

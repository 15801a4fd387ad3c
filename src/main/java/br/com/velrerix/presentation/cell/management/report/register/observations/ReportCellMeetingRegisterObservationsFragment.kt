/*
 * Shows the observation page of the meeting-report wizard. Its layout binds to the view model that
 * the wizard's pages share, so what is typed here lands in the same register state the other pages
 * fill. In this code only the back button is wired, and it reports OBSERVATIONS to the host's
 * callback.
 */
package br.com.velrerix.presentation.cell.management.report.register.observations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ReportCellMeetingRegisterObservationFragmentBinding
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterFragmentNavigationOption
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The wizard's last page: the observation and the contribution (the binding writes them into the
 * register state) and the send button, which asks the view model to report the meeting.
 */
class ReportCellMeetingRegisterObservationsFragment(
    private val onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit = {},
    private val onBackClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit = {},
) : Fragment() {

    // sharedViewModel takes the instance from the host activity, so every page of the wizard reads
    // and writes the same register state.
    private val viewModel: ReportCellMeetingRegisterViewModel by sharedViewModel()
    private lateinit var binding: ReportCellMeetingRegisterObservationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReportCellMeetingRegisterObservationFragmentBinding.inflateObservation(inflater)
        // The fragment is the lifecycle owner, so the binding's live data updates while the
        // fragment is alive.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.backButton.setOnClickListener { onBackClick(ReportCellMeetingRegisterFragmentNavigationOption.OBSERVATIONS) }
        return binding.root
    }
}

/*
 * Supplies the three pages of the meeting-report registration flow to a pager: participants at
 * position 0, visitors at 1 and observations at 2. Each page fragment is built once when the
 * adapter is constructed and receives the caller's navigation callbacks. getItem therefore hands
 * back the same instance every time a position is asked for.
 */
package br.com.velrerix.presentation.cell.management.report.register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import br.com.velrerix.presentation.cell.management.report.register.observations.ReportCellMeetingRegisterObservationsFragment
import br.com.velrerix.presentation.cell.management.report.register.participants.ReportCellMeetingRegisterParticipantsFragment
import br.com.velrerix.presentation.cell.management.report.register.visitors.ReportCellMeetingRegisterVisitorsFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, while the
 * other pages stop at STARTED.
 */
class ReportCellMeetingRegisterPagerAdapter(
    fm: FragmentManager,
    onNextClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit,
    onBackClick: (ReportCellMeetingRegisterFragmentNavigationOption) -> Unit
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The first page gets only onNextClick; the visitors and observations pages also get
     * onBackClick.
     */
    private val participantsFragment =
        ReportCellMeetingRegisterParticipantsFragment(onNextClick)

    private val visitorsFragment = ReportCellMeetingRegisterVisitorsFragment(onNextClick, onBackClick)

    private val observationsFragment =
        ReportCellMeetingRegisterObservationsFragment(onNextClick, onBackClick)

    /**
     * Any position other than 1 or 2, including an out-of-range one, yields the participants page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> visitorsFragment
            2 -> observationsFragment
            else -> participantsFragment
        }
    }

    override fun getCount(): Int {
        return 3
    }
}

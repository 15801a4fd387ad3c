/*
 * Holds one report meeting and a navigation option for a detail screen, each exposed read-only as
 * LiveData over a private MutableLiveData; the screen pushes options through navigate and replaces
 * the meeting through showMeeting.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI

class ReportCellMeetingDetailViewModel(
    meeting: ReportCellMeetingUI?
) : ViewModel() {

    var uiLoaded = false
    private val mutableMeeting = MutableLiveData(meeting)
    val meeting: LiveData<ReportCellMeetingUI?> get() = mutableMeeting

    private val mutableNavigationOption = MutableLiveData(ReportCellMeetingDetailNavigationOption.IDLE)
    val navigationOption: LiveData<ReportCellMeetingDetailNavigationOption> get() = mutableNavigationOption

    fun navigate(option: ReportCellMeetingDetailNavigationOption) {
        mutableNavigationOption.value = option
    }

    fun showMeeting(reportCellMeetingUI: ReportCellMeetingUI) {
        // Set before publishing, so an observer that checks uiLoaded during the update already
        // sees true.
        uiLoaded = true
        mutableMeeting.value = reportCellMeetingUI
    }
}

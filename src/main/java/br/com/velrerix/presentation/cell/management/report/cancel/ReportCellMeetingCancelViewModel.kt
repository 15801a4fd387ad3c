/*
 * Holds the meeting being canceled and a ReasonField, and runs the cancel request in
 * viewModelScope. cancelMeeting checks the reason, posts PROCESSING and calls the use case. On
 * success it replaces meeting with a canceled copy before posting PROCESSED; on failure it posts
 * ERROR and leaves meeting as it was.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.xmission.R
import cell.usecase.CancelCellMeeting
import kotlinx.coroutines.launch

/**
 * Cancels a meeting with a reason picked from the list and an optional explanation; on success
 * meeting holds the canceled meeting to return.
 */
class ReportCellMeetingCancelViewModel(
    application: Application,
    report: ReportCellMeetingUI,
    private val cancelCellMeetingUseCase: CancelCellMeeting,
) : AndroidViewModel(application) {

    /**
     * Both arrays must list the same reasons in the same order, because a label's index picks its
     * value.
     */
    val reasonField = ReasonField(
        application.resources.getStringArray(R.array.report_cell_meeting_cancel_reasons).toList(),
        application.resources.getStringArray(R.array.report_cell_meeting_cancel_reason_values).toList(),
    )

    private val _navigation = MutableLiveData(ReportCellMeetingCancelNavigationOption.IDLE)
    val navigation: LiveData<ReportCellMeetingCancelNavigationOption> get() = _navigation

    private val _meeting = MutableLiveData(report)
    val meeting: LiveData<ReportCellMeetingUI> get() = _meeting

    fun back() {
        _navigation.value = ReportCellMeetingCancelNavigationOption.BACK
    }

    /**
     * Without a chosen reason nothing is sent and the reason field shows its error.
     */
    fun cancelMeeting() {
        val report = _meeting.value ?: return
        val reason = reasonField.selectedValue()
        // The error flag is set or cleared on each attempt, so a valid retry removes it.
        reasonField.error.value = reason == null
        if (reason == null) return
        // The shown label is kept on the meeting for display; the value is what the use case
        // receives.
        val label = reasonField.selected.value.orEmpty()
        // A blank explanation is sent as null and stored on the meeting as an empty string.
        val text = reasonField.text.value?.takeIf { it.isNotBlank() }

        _navigation.value = ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING
        viewModelScope.launch {
            when (cancelCellMeetingUseCase.cancelMeeting(report.id, reason, text)) {
                is Result.Success -> {
                    _meeting.value = report.copy(
                        isCanceled = true,
                        colorHighlight = R.color.on_surface_variant,
                        cancelReasonDisplay = label,
                        cancelReasonText = text.orEmpty(),
                    )
                    // Posted after meeting is updated, so a screen that reads meeting on PROCESSED
                    // gets the canceled copy.
                    _navigation.value = ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED
                }
                is Result.Error -> _navigation.value = ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR
            }
        }
    }

    /**
     * The reasons shown (reasons) and the values the server knows for them, in the same order;
     * selected is the shown reason picked, text the optional explanation.
     */
    class ReasonField(labels: List<String>, private val values: List<String>) {
        val reasons: LiveData<List<String>> = MutableLiveData(labels)
        val selected = MutableLiveData<String>()
        val text = MutableLiveData<String>()
        val error = MutableLiveData(false)

        /**
         * For example, with labels A and B and values x and y, selecting B gives index 1 and so y.
         * No selection, or a label not in the list, gives -1 and so null.
         */
        fun selectedValue(): String? =
            reasons.value?.indexOf(selected.value)?.takeIf { it >= 0 }?.let { values.getOrNull(it) }
    }
}

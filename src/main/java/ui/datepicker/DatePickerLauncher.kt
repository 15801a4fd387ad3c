/*
 * Opens a Material date picker that accepts only today and earlier dates, preselecting the given
 * epoch millis or today. The picked date goes as UTC milliseconds to the listener passed in, and
 * each call builds and shows a new dialog.
 */
package ui.datepicker

import androidx.fragment.app.FragmentManager
import br.com.velrerix.xmission.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerLauncher(
    private val fragmentManager: FragmentManager,
    private val positiveListener: MaterialPickerOnPositiveButtonClickListener<Long>
) {

    fun showPicker(startSelection: Long?) {
        // Today in UTC millis serves both as the default selection and as the upper bound.
        val today = MaterialDatePicker.todayInUtcMilliseconds()

        val builder =
            MaterialDatePicker
                .Builder.datePicker()
                .setTitleText(R.string.live_detail_accept_jesus_hint_dialog_birthday)
                .setTheme(R.style.ThemeMaterialCalendar)
                .setSelection(startSelection ?: today)

        // setEnd only limits which months are shown; the backward validator also disables the
        // future days of the current month.
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setEnd(today)
                .setValidator(DateValidatorPointBackward.now())

        builder.setCalendarConstraints(constraintsBuilder.build())

        val datePicker = builder.build()

        datePicker.addOnPositiveButtonClickListener(positiveListener)
        datePicker.show(fragmentManager, datePicker.toString())
    }
}

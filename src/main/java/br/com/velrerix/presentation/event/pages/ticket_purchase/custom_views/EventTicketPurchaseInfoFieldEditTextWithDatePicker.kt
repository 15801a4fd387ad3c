/*
 * Shows a TextFieldModel as a read-only date input that opens a DatePickerDialog on tap. The
 * chosen date is written back into the model's textValue as dd/MM/yyyy.
 * setEventTicketInfoFieldModel binds the model and calls setupField, which blocks typing and
 * routes clicks to showDatePicker. The dialog opens on the stored date, or on today when textValue
 * is null or empty. A cancel flag stops a cancelled dialog from writing a value.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import app.databinding.EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding
import app.ui.MaskTextWatcher
import br.com.velrerix.presentation.event.model.TextFieldModel
import br.com.velrerix.xmission.R

import java.util.Calendar

@SuppressLint("ViewConstructor")
class EventTicketPurchaseInfoFieldEditTextWithDatePicker(
    viewLifecycleOwner: LifecycleOwner,
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    var model: TextFieldModel? = null

    var binding: EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding

    init {
        binding =
            EventTicketPurchaseInfoFieldEditTextWithDatePickerBinding.inflate(LayoutInflater.from(context), this, true).apply {
                lifecycleOwner = viewLifecycleOwner
            }
    }

    private fun getOnSurfaceColor(): Int = ContextCompat.getColor(context, R.color.on_surface)

    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        // Both listeners below capture this flag. The Cancel button clears it, so the date-set
        // listener writes nothing after a cancel.
        var isDataSet = true

        // Stored value is formatted as dd/MM/yyyy
        model?.textValue?.get()?.let {
            if (it.isNotEmpty()) {
                // Example: "05/03/2024" gives day 5; month "03" minus 1 = 2, because Calendar
                // months start at zero; and year 2024. Text whose parts are not digits makes toInt
                // throw.
                day = it.substringBefore("/").toInt()
                month = it.substringBeforeLast("/").substringAfterLast("/").toInt() - 1
                year = it.substringAfterLast("/").toInt()
            }
        }

        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                if (isDataSet) {
                    // Zero-pads to two digits. Day 7 and zero-based month 8 become "07" and "09",
                    // giving "07/09/2024", the same shape the parser above reads back.
                    val dayStr = if (selectedDay >= 10) selectedDay.toString() else "0$selectedDay"
                    val monthInt = selectedMonth + 1
                    val monthStr = if (monthInt >= 10) monthInt.toString() else "0$monthInt"

                    model?.textValue?.set("$dayStr/$monthStr/$selectedYear")
                }
            }

        val dateDialog: DatePickerDialog =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> DatePickerDialog(context, R.style.SpinnerDialogAlertTheme, onDateSetListener, year, month, day)
                else -> DatePickerDialog(context, onDateSetListener, year, month, day)
            }

        // This replaces the default negative button, so cancelling clears isDataSet before the
        // dialog closes.
        dateDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.label_cancel),
        ) { dialog, _ ->
            isDataSet = false
            dialog.cancel()
        }

        dateDialog.show()
        // Styling runs after show() because the dialog's buttons are created when it is shown, and
        // getButton can return null before that.
        dateDialog.window?.setBackgroundDrawableResource(R.color.surface)
        dateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getOnSurfaceColor())
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getOnSurfaceColor())
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setText(R.string.label_ok)
        }
    }

    fun setupField() {
        binding.editText.apply {
            // TYPE_NULL plus no focus in touch mode keeps the soft keyboard away. The text can
            // then change only through the picker that the click listener opens.
            inputType = InputType.TYPE_NULL
            model?.mask?.let { addTextChangedListener(MaskTextWatcher(it, binding.editText)) }
            isEnabled = true
            isFocusableInTouchMode = false
            setOnClickListener { showDatePicker() }
        }

        binding.layout.hint = model?.entityTitle ?: ""
        binding.layout.tag = model?.key ?: ""
    }

    fun setEventTicketInfoFieldModel(value: TextFieldModel) {
        model = value
        binding.model = value
        setupField()
    }
}

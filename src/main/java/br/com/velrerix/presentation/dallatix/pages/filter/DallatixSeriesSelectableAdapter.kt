/*
 * Shows filter rows in a RecyclerView where a tap leaves at most the tapped row selected. A date
 * row opens a date picker instead. Each holder receives its item, the adapter's whole list and a
 * callback into showDatePicker. Picking a date writes it into the item's DateFilter, deselects the
 * rest of the list, selects the item and rebinds the row. Cancel leaves everything unchanged.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.DateFormatter
import app.databinding.DallatixSeriesFilterSelectableItemBinding
import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.xmission.R
import filter.DateFilter
import java.util.Calendar

@Suppress("NAME_SHADOWING")
class DallatixSeriesSelectableAdapter(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<DallatixSeriesSelectableAdapter.SelectableViewHolder>() {
    var items: List<DallatixSeriesFilterModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectableViewHolder.create(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        // The whole list goes to each holder so that a click can deselect every other row.
        holder.bind(
            lifecycleOwner,
            items[position],
            items,
            this::onDateFilterClick,
        )
    }

    private fun onDateFilterClick(
        item: DallatixSeriesFilterModel,
        list: List<DallatixSeriesFilterModel>,
        binding: DallatixSeriesFilterSelectableItemBinding
    ) {
        showDatePicker(item, list, binding)
    }

    @Suppress("ktlint:max-line-length")
    private fun showDatePicker(
        item: DallatixSeriesFilterModel,
        list: List<DallatixSeriesFilterModel>,
        binding: DallatixSeriesFilterSelectableItemBinding
    ) {
        // The picker opens on today unless the filter already holds a date.
        val calendar = Calendar.getInstance()

        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)

        // Reached only for rows whose filterType is DATE, and the cast expects those entities to
        // be DateFilter.
        val dateFilter = item.entity as DateFilter

        dateFilter.value?.let {
            val calendarValue = Calendar.getInstance()
            calendarValue.time = it

            day = calendarValue.get(Calendar.DAY_OF_MONTH)
            month = calendarValue.get(Calendar.MONTH)
            year = calendarValue.get(Calendar.YEAR)
        }

        // Cleared by the cancel button so that the date set callback is ignored
        var isDataSet = true

        // Both branches use the same callback. Only the newer one applies
        // R.style.CalendarDialogTheme.
        val datePickerDialog = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> DatePickerDialog(
                context,
                R.style.CalendarDialogTheme,
                { _: DatePicker, mYear: Int, mMonth: Int, mDay: Int ->
                    if (isDataSet) {
                        // The picker's month is zero-based, so it is shifted by one. Both parts
                        // are padded to two digits to fit "dd/MM/yyyy": mDay 5 becomes "05", and
                        // mMonth 9 becomes "10".
                        val dayString = if (mDay >= 10) mDay.toString() else "0$mDay"
                        val monthString = if (mMonth + 1 >= 10) (mMonth + 1).toString() else "0${mMonth + 1}"

                        // The string is parsed back into the form the filter stores.
                        dateFilter.value = DateFormatter.getDateFromString("$dayString/$monthString/$mYear", "dd/MM/yyyy").time
                        // This clears any other selection, so the picked date becomes the only
                        // selected row.
                        list.forEach { it.deselect() }
                        item.select()
                        // The item is set on the binding again, so the row reflects the new date
                        // value.
                        binding.setFilter(item)
                    }
                },
                year,
                month,
                day,
            )
            else -> DatePickerDialog(
                context,
                { _: DatePicker, mYear: Int, mMonth: Int, mDay: Int ->
                    if (isDataSet) {
                        val dayString = if (mDay >= 10) mDay.toString() else "0$mDay"
                        val monthString = if (mMonth + 1 >= 10) (mMonth + 1).toString() else "0${mMonth + 1}"

                        dateFilter.value = DateFormatter.getDateFromString("$dayString/$monthString/$mYear", "dd/MM/yyyy").time
                        list.forEach { it.deselect() }
                        item.select()
                        binding.setFilter(item)
                    }
                },
                year,
                month,
                day,
            )
        }

        // The cancel button clears isDataSet before cancelling, so the date-set callback does
        // nothing.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.label_cancel),
            { dialog: DialogInterface, _: Int ->
                isDataSet = false
                dialog.cancel()
            },
        )

        datePickerDialog.show()

        // Dialog buttons exist only once the dialog is shown, so they are restyled after show().
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(onSurfaceColor)
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setTextColor(onSurfaceColor)
            setText(R.string.label_ok)
        }
    }

    /**
     * Read from the context on each use.
     */
    private val onSurfaceColor get() = ContextCompat.getColor(context, R.color.on_surface)

    fun updateItems(data: List<DallatixSeriesFilterModel>) {
        items = data
        notifyDataSetChanged()
    }

    class SelectableViewHolder(val binding: DallatixSeriesFilterSelectableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            lifecycleOwner: LifecycleOwner,
            item: DallatixSeriesFilterModel,
            list: List<DallatixSeriesFilterModel>,
            onDateFilterClick: (DallatixSeriesFilterModel, List<DallatixSeriesFilterModel>, DallatixSeriesFilterSelectableItemBinding) -> Unit,
        ) {
            binding.apply {
                setFilter(item)
                this.lifecycleOwner = lifecycleOwner
                // Clicks work differently for date rows and other rows.
                root.setOnClickListener {
                    if (item.filterType == FilterType.DATE) {
                        // An unselected date row opens the picker and is selected only when a date
                        // is set. A selected date row is simply deselected.
                        if (item.selectedLive.value == false) {
                            onDateFilterClick(item, list, this)
                        } else {
                            item.deselect()
                        }
                    } else {
                        // Tapping an unselected row first deselects every row, and the toggle then
                        // selects it. Tapping a selected row just toggles it off.
                        if (item.selectedLive.value == false) {
                            list.forEach { it.deselect() }
                        }
                        item.toggle()
                    }
                }
            }
        }

        companion object SelectableViewHolderFactory {
            fun create(parent: ViewGroup) = SelectableViewHolder(
                DallatixSeriesFilterSelectableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }
}

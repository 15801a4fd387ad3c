/*
 * Shows the selectable event filters and clears the others whenever one is picked, with date
 * filters taking their value from a date picker. Each holder receives the whole item list so a
 * click can deselect the rest before selecting its own item. For an unselected date row, the
 * holder calls back into the adapter. The adapter opens a DatePickerDialog seeded from the stored
 * dd/MM/yyyy value or from today. On confirmation it stores the new value, selects the item and
 * rebinds that row.
 */
package br.com.velrerix.presentation.event.adapters

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventListFilterSelectableItemBinding
import br.com.velrerix.presentation.event.model.EventFilterState as EventFilterModel
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import br.com.velrerix.xmission.R
import java.util.Calendar

class EventFilterSelectableAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<EventFilterSelectableAdapter.ViewHolder>() {

    private var items: List<EventFilterModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter's own onDateFilterClick goes to every holder, giving rows the context they
        // need for the dialog.
        holder.bind(lifecycleOwner, items[position], items, this::onDateFilterClick)
    }

    override fun getItemCount() = items.size

    fun setItems(data: List<EventFilterModel>) {
        // Stored as given, not copied, so holders and selection changes all work on these same
        // model objects.
        items = data
        notifyDataSetChanged()
    }

    private fun onDateFilterClick(
        item: EventFilterModel,
        itemList: List<EventFilterModel>,
        binding: EventListFilterSelectableItemBinding
    ) {
        // Defaults to today when the item holds no selected value.
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Cleared by the cancel button so the date-set listener ignores that dismissal.
        var isDataSet = true

        // The selected value is stored as dd/MM/yyyy
        item.selectedValue?.also {
            // Example: day part 07 and month part 11 give dayOfMonth 7 and month 10, because
            // Calendar and DatePickerDialog count months from zero; the year part is used
            // unchanged.
            dayOfMonth = it.substringBefore("/").toInt()
            month = it.substringBeforeLast("/").substringAfterLast("/").toInt() - 1
            year = it.substringAfterLast("/").toInt()
        }

        val dateSetCallback = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            if (isDataSet) {
                // Pads to two digits to keep the dd/MM/yyyy shape parsed above: picker month 8
                // becomes 09, and day 12 stays 12.
                val month = if (m + 1 >= 10) "${m + 1}" else "0${m + 1}"
                val day = if (d >= 10) "$d" else "0$d"
                item.selectedValue = "$day/$month/$y"

                // Clearing every item first makes the chosen date the only selected filter, and
                // setModel refreshes just this row.
                itemList.forEach { it.deselect() }
                item.select()
                binding.setModel(item)
            }
        }

        val dialog: DatePickerDialog =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The themed constructor is used on Lollipop and later.
                DatePickerDialog(
                    context,
                    R.style.CalendarDialogTheme,
                    dateSetCallback,
                    year,
                    month,
                    dayOfMonth
                )
            } else {
                DatePickerDialog(
                    context,
                    dateSetCallback,
                    year,
                    month,
                    dayOfMonth
                )
            }

        // Replaces the default negative button so cancelling sets the flag before the dialog
        // closes.
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.label_cancel)
        ) { di, _ ->
            isDataSet = false
            di.cancel()
        }

        dialog.show()
        // The dialog's buttons exist only after show, so their colour and text are changed
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(onSurfaceColor)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setTextColor(onSurfaceColor)
            setText(R.string.label_ok)
        }
    }

    /**
     * Resolved from the context on each access.
     */
    private val onSurfaceColor
        get() = ContextCompat.getColor(context, R.color.on_surface)

    class ViewHolder(val binding: EventListFilterSelectableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            lifecycleOwner: LifecycleOwner,
            item: EventFilterModel,
            list: List<EventFilterModel>,
            onDateFilterClick: (EventFilterModel, List<EventFilterModel>, EventListFilterSelectableItemBinding) -> Unit
        ) {
            binding.setModel(item)
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener { onItemClick(item, onDateFilterClick, list, this, it) }
        }

        private fun onItemClick(
            item: EventFilterModel,
            onDateFilterClick: (EventFilterModel, List<EventFilterModel>, EventListFilterSelectableItemBinding) -> Unit,
            items: List<EventFilterModel>,
            it: ViewHolder,
            view: View?
        ) {
            // Date rows: an unselected one opens the picker and becomes selected only once a date
            // is confirmed. A selected one, or one whose liveSelected has no value, is deselected.
            if (item.type == EventFilterType.DATE) {
                if (item.liveSelected.value == false) {
                    onDateFilterClick(item, items, this.binding)
                } else {
                    item.deselect()
                }
            } else {
                // Other rows: picking an unselected one clears all others first, then toggle flips
                // it. Toggling a selected one leaves the rest untouched.
                if (item.liveSelected.value == false) {
                    items.forEach { it.deselect() }
                }

                item.toggle()
            }
        }

        companion object {
            fun create(parent: ViewGroup) =
                EventListFilterSelectableItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let { ViewHolder(it) }
        }
    }
}

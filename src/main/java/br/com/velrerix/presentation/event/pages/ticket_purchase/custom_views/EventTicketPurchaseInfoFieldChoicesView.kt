/*
 * Builds a grid of radio buttons from a ChoiceFieldModel's titles and keeps the checked button and
 * the model's selected index in sync in both directions. Each button's view id is its index in
 * choiceTitles. A tap therefore passes that index to selectIndexFromView, and a value from
 * selectedIndexLive checks the button with that id. setEventTicketInfoFieldModel is the entry
 * point: it stores and binds the model, wires the listener and observer, then adds the buttons.
 * Until it runs, the model is null and observeModel and addChoices do nothing.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import app.databinding.EventTicketPurchaseInfoBinding
import br.com.velrerix.presentation.event.model.ChoiceFieldModel
import br.com.velrerix.xmission.R

/**
 * The column count is fixed at construction and is applied to the choices grid each time
 * addChoices runs.
 */
@SuppressLint("ViewConstructor")
class EventTicketPurchaseInfoFieldChoicesView(
    viewLifecycleOwner: LifecycleOwner,
    context: Context,
    private val columnCount: Int,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var model: ChoiceFieldModel? = null

    var binding: EventTicketPurchaseInfoBinding

    init {
        binding =
            EventTicketPurchaseInfoBinding.inflate(LayoutInflater.from(context), this, true).apply {
                lifecycleOwner = viewLifecycleOwner
            }
    }

    private fun getSecondaryColor(): Int = ContextCompat.getColor(context, R.color.secondary)

    private fun getSurfaceVariantColor(): Int = ContextCompat.getColor(context, R.color.on_surface_variant)

    @SuppressLint("RestrictedApi")
    fun createRadioButton(
        text: String,
        id: Int,
    ): RadioButton {
        val rdbtn = AppCompatRadioButton(context)
        rdbtn.text = text
        rdbtn.setTextColor(resources.getColor(R.color.on_surface_variant))

        // The unchecked state set comes first, and a ColorStateList uses the first set that
        // matches. An unchecked button is tinted the surface-variant colour and a checked one the
        // secondary colour.
        val colorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked),
                ),
                intArrayOf(
                    getSurfaceVariantColor(),
                    getSecondaryColor(),
                ),
            )
        rdbtn.supportButtonTintList = colorStateList

        val params = GridLayout.LayoutParams(context, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Weighted column spec so the choices share the row width
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        }

        params.leftMargin = 0
        params.bottomMargin = 0
        params.topMargin = 0
        rdbtn.layoutParams = params

        // The id equals the choice index, 0 for the first title and 1 for the second, which is
        // what lets the checked-change listener and the observer treat ids and indexes as the same
        // number.
        rdbtn.id = id

        return rdbtn
    }

    fun observeModel() {
        // Set call to select the new value
        binding.choicesGroup.setOnCheckedChangeListener { _, radioButtonId ->
            model?.selectIndexFromView(radioButtonId)
        }

        // Set the observer
        model?.selectedIndexLive?.observe(binding.lifecycleOwner!!, {
            // Null values are skipped, so the checked button stays as it was until the model
            // publishes an index.
            it?.let {
                binding.choicesGroup.check(it)
            }
        })
    }

    fun addChoices() {
        binding.choicesGroup.columnCount = columnCount
        model?.choiceTitles?.forEachIndexed { index, title ->
            val radioButton = createRadioButton(title, index)
            binding.choicesGroup.addView(radioButton)
        }
    }

    fun setEventTicketInfoFieldModel(value: ChoiceFieldModel) {
        model = value
        binding.setFieldsModel(value)
        observeModel()
        addChoices()
    }
}

/*
 * Builds a row of a minus button, the amount text and a plus button in code. Both buttons go
 * through change, which clamps, redraws and notifies the listener. setAmount and setMaxAmount only
 * clamp and redraw, without notifying.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/**
 * A quantity picker: "−", the amount and "+". The amount stays between 0 and the maximum (a
 * negative maximum means no limit); each change made by the buttons is reported to the listener.
 */
class PickAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val minusButton = AppCompatButton(context).apply { text = "−" }
    private val amountText = TextView(context).apply { gravity = Gravity.CENTER }
    private val plusButton = AppCompatButton(context).apply { text = "+" }

    private var amount = 0
    /**
     * A negative value means no limit; clamp then uses Int.MAX_VALUE as the upper bound.
     */
    private var maxAmount = -1
    private var onAmountChange: (Int) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minusButton)
        addView(amountText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = 16
            marginEnd = 16
        })
        addView(plusButton)
        minusButton.setOnClickListener { change(amount - 1) }
        plusButton.setOnClickListener { change(amount + 1) }
        // Draws the starting 0, with minus disabled.
        refresh()
    }

    fun getAmount(): Int = amount

    fun setAmount(value: Int) {
        amount = clamp(value)
        refresh()
    }

    fun setMaxAmount(value: Int) {
        maxAmount = value
        // Lowering the maximum pulls the amount down without telling the listener; for example,
        // amount 7 with the max set to 5 becomes 5.
        amount = clamp(amount)
        refresh()
    }

    fun setOnAmountChange(listener: (Int) -> Unit) {
        onAmountChange = listener
    }

    private fun change(value: Int) {
        val next = clamp(value)
        // A press that clamps back to the current amount, such as minus at 0, is ignored and does
        // not notify.
        if (next == amount) return
        amount = next
        refresh()
        onAmountChange(amount)
    }

    private fun clamp(value: Int): Int {
        val upper = if (maxAmount < 0) Int.MAX_VALUE else maxAmount
        return value.coerceIn(0, upper)
    }

    private fun refresh() {
        amountText.text = amount.toString()
        minusButton.isEnabled = amount > 0
        // With no limit, plus stays enabled for any amount.
        plusButton.isEnabled = maxAmount < 0 || amount < maxAmount
    }
}

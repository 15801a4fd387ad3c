/*
 * setup rebuilds every row on each call, so a second call replaces the summary instead of adding
 * to it.
 */
package summary

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.xmission.R

/**
 * An order's summary: one "item: price" row per line, then the total (or, with no total yet, the
 * currency the order is paid in).
 */
class OrderSummaryView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun setup(total: Money?, currencyName: String, lines: List<Pair<String, Money>>) {
        removeAllViews()
        // The price text is Money's own toString, so "Book" with its price reads "Book: " followed
        // by that text.
        lines.forEach { (label, price) -> addView(row("$label: $price")) }
        val totalText = total?.toString() ?: currencyName
        // The fallback currency name goes through the same total string. setTypeface keeps the
        // current family and only makes it bold.
        addView(row(context.getString(R.string.order_summary_total, totalText)).apply { setTypeface(typeface, Typeface.BOLD) })
    }

    private fun row(text: String) = TextView(context).apply { this.text = text }
}

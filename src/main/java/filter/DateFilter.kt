/*
 * Date filter entry labelled by one of two string resources: with a date set, the date is
 * formatted as day/month/year into the filled text; otherwise the not-filled text is shown.
 */
package filter

import analytics.DateFormatter
import android.content.Context
import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.xmission.R
import java.util.Date

class DateFilter(date: Date?) : FilterItem<Date>(FilterType.DATE, date) {
    override fun getDisplayText(context: Context) = value?.let {
        context.getString(
            R.string.dallatix_series_filter_publish_date_date_filled,
            DateFormatter.format(it, "dd/MM/yyyy")
        )
    } ?: context.getString(R.string.dallatix_series_filter_publish_date_date_not_filled)
}

/*
 * Builds a LiveTransmissionUI from a LiveTransmission. It splits the start Calendar into a day
 * number, weekday, time and short month, and puts the weekday and time into a localized subtitle
 * string.
 */
package app.live.mapper2

import android.content.res.Resources
import analytics.DateFormatter
import app.mapper2.Mapper
import br.com.velrerix.presentation.live.home.LiveTransmissionUI
import br.com.velrerix.xmission.R
import live.model.LiveTransmission
import java.util.Calendar

class LiveTransmissionMapper(private val resources: Resources) :
    Mapper<LiveTransmission, LiveTransmissionUI> {
    override fun map(input: LiveTransmission): LiveTransmissionUI =
        with(input) {
            // The day of the month is not zero-padded, so the 5th gives "5".
            val day = start[Calendar.DAY_OF_MONTH].toString()
            // The weekday is capitalized before it goes into the subtitle.
            val dayOfWeek = DateFormatter.getString(start, "EEEE").capitalize()
            val time = DateFormatter.getString(start, "HH'h'mm")
            val month = DateFormatter.getString(start, "MMM")

            // This local shadows input.description inside with(input), so the UI's description
            // field has to name input.description explicitly.
            val description =
                resources.getString(R.string.live_home_hint_transmissions_subtitle, dayOfWeek, time)

            LiveTransmissionUI(
                id = id,
                title = name,
                subtitle = description,
                description = input.description,
                day = day,
                month = month,
                smallGroups = smallGroups
            )
        }
}

/*
 * Builds a LiveTransmission from its response. The two date strings go through parseCalendar,
 * which tries a fixed list of formats and falls back to the current time, and nullable text and
 * flags get defaults.
 */
package app.live.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import live.model.LiveTransmission
import org.apache.commons.lang.time.DateUtils
import java.text.ParseException
import java.util.Calendar

/**
 * Response to domain: start and end are parsed into Calendars (an absent or unreadable date is
 * taken as now), nulls become empty text or false, and the group names become SmallGroups.
 */
class LiveTransmissionMapper : Mapper<LiveTransmissionResponse, LiveTransmission> {

    override fun map(input: LiveTransmissionResponse): LiveTransmission = LiveTransmission(
        id = input.id,
        name = input.name.orEmpty(),
        description = input.description.orEmpty(),
        start = parseCalendar(input.start),
        end = parseCalendar(input.end),
        isLive = input.isLive ?: false,
        urlLive = input.urlLive,
        smallGroups = input.smallGroupsNames?.map { SmallGroup(null, it, null, null) }
    )

    companion object {
        // DateUtils.parseDate tries these in order and uses the first that parses the input.
        // Patterns without an offset read the time in the device's default time zone.
        private val PATTERNS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )

        fun parseCalendar(value: String?): Calendar {
            // Created first, so every path returns this one instance. Only a successful parse
            // replaces its time, so start and end can both end up at the moment of mapping.
            val calendar = Calendar.getInstance()
            if (value.isNullOrBlank()) return calendar
            try {
                // The value is trimmed so surrounding spaces are not part of what the patterns
                // must match.
                calendar.time = DateUtils.parseDate(value.trim(), PATTERNS)
            } catch (e: ParseException) {
                // keeps the current time for a date the server sent in an unknown form
            }
            return calendar
        }
    }
}

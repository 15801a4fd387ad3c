/*
 * Describes one transmission with Calendar start and end times, its live state, an optional live
 * URL and small groups.
 */
package live.model

import br.com.velrerix.domain.model.smallgroup.SmallGroup
import java.util.Calendar

data class LiveTransmission(
    val id: Long,
    val name: String,
    val description: String,
    val start: Calendar,
    val end: Calendar,
    val isLive: Boolean,
    val urlLive: String?,
    val smallGroups: List<SmallGroup>?
)

/*
 * Describes a live channel for display: identity, type, whether it is broadcasting now, optional
 * stream and page links, an optional transmission and small groups.
 */
package live.model

import br.com.velrerix.domain.model.live.LiveType
import br.com.velrerix.domain.model.smallgroup.SmallGroup

data class LiveChannel(
    val id: Long,
    val name: String,
    val type: LiveType,
    val description: String,
    val image: String?,
    val isLive: Boolean,
    val streamUrl: String?,
    val url: String?,
    val transmission: LiveTransmission?,
    val resourceUri: String,
    val canShare: Boolean,
    val smallGroups: List<SmallGroup>?
)

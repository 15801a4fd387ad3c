/*
 * Holds one dallatix item's nullable fields, including a list of per-media progress entries.
 * findMediaProgress picks the entry for a given media type from that list.
 */
package app.dallatix

import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import br.com.velrerix.domain.model.smallgroup.SmallGroup

/**
 * percent is the only var, so it can be changed after construction; publishedAt defaults to null
 * and may be left out.
 */
data class Dallatix(
    val id: Int?,
    val title: String?,
    val image: String?,
    val author: String?,
    val authorFieldName: String?,
    val canShare: Boolean?,
    val description: String?,
    val urlAudio: String?,
    val text: String?,
    val urlVideo: String?,
    val streamUrl: String?,
    val slug: String?,
    val isHighlighted: Boolean?,
    var percent: Double?,
    val hasMedia: Boolean?,
    val mediaProgress: List<DallatixMediaProgress>?,
    val downloads: List<Download>?,
    val categories: List<DownloadCategory>?,
    val smallGroups: List<SmallGroup>?,
    val isExclusiveContent: Boolean?,
    val publishedAt: String? = null,
) {
    fun findMediaProgress(mediaType: DallatixPlayMedia): DallatixMediaProgress? {
        // Returns the first matching entry, or null when mediaProgress is null or nothing matches;
        // entries with a null type never match.
        return mediaProgress?.find { it.type == mediaType}
    }

}

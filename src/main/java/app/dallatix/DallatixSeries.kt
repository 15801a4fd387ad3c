/*
 * Describes a series with nullable metadata and a paged list of its dallatix items. toDallatix
 * turns the series into a DallatixTarget, whose subclass tells callers which kind of id it
 * carries.
 */
package app.dallatix

import app.paging.PagedList
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.smallgroup.SmallGroup

data class DallatixSeries(
    val id: Int?,
    val title: String?,
    val image: String?,
    val author: String?,
    val firstDallatixId: Int?,
    val canShare: Boolean?,
    val description: String?,
    val audio: String?,
    val text: String?,
    val video: String?,
    val streamUrl: String?,
    val slug: String?,
    val totalPreaches: Int?,
    val isAbstract: Boolean?,
    var percent: Double?,
    val hasMedia: Boolean?,
    val isExclusiveContent: Boolean?,
    val categories: List<DownloadCategory>?,
    val preaches: PagedList<Dallatix>?,
    val smallGroups: List<SmallGroup>?
) {
    // An abstract series opens its first dallatix; otherwise the series id is used.
    fun toDallatix(): DallatixTarget {
        // Only an explicit true picks ByFirstDallatix; null or false gives ById, and either branch
        // may carry a null id.
        return if (isAbstract == true) DallatixTarget.ByFirstDallatix(firstDallatixId) else DallatixTarget.ById(id)
    }

    /**
     * Sealed, so a when over a target needs only these two subclasses; both expose the same id
     * field, and only the subclass tells which id it is.
     */
    sealed class DallatixTarget(val id: Int?) {
        class ByFirstDallatix(id: Int?) : DallatixTarget(id)
        class ById(id: Int?) : DallatixTarget(id)
    }

}

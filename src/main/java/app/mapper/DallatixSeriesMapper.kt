/*
 * Maps a series response into a DallatixSeries, copying scalar fields directly and passing nested
 * lists to injected mappers. Categories go through a NullableListMapper. Preaches go through a
 * PagedListMapper, which converts each DallatixResponse in the page into a Dallatix. As in
 * DallatixMapper, small group names are wrapped into SmallGroup objects with only the name set.
 */
package app.mapper

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import app.dallatix.Dallatix
import app.dallatix.DallatixSeries
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import br.com.velrerix.data.network.model.dallatix.DallatixSeriesResponse
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import paging.PagedListMapper

/**
 * Like DallatixMapper, but the nested preaches go through a paged list mapper.
 */
class DallatixSeriesMapper(
    private val downloadCategoryResponseToEntityNullableListMapper: NullableListMapper<DownloadCategoryResponse, DownloadCategory>,
    private val dallatixResponseToEntityNullableListMapper: PagedListMapper<DallatixResponse, Dallatix>,
) : Mapper<DallatixSeriesResponse, DallatixSeries> {
    /**
     * The ?.let guards mean both injected mappers receive only non-null input. Wrapping group
     * names keeps their order and count, so three names give three SmallGroup values.
     */
    override fun map(input: DallatixSeriesResponse): DallatixSeries {
        // Positional arguments must follow the DallatixSeries constructor order; null categories,
        // preaches or group names stay null.
        return DallatixSeries(
            input.id,
            input.title,
            input.image,
            input.author,
            input.firstDallatixId,
            input.canShare,
            input.description,
            input.hasAudio,
            input.hasText,
            input.hasVideo,
            input.streamUrl,
            input.slug,
            input.totalPreaches,
            input.isAbstract,
            input.percent,
            input.hasMedia,
            input.isExclusiveContent,
            input.categories?.let { downloadCategoryResponseToEntityNullableListMapper.map(it) },
            input.preaches?.let { dallatixResponseToEntityNullableListMapper.map(it) },
            input.smallGroupsNames?.map { SmallGroup(null, it, null, null) },
        )
    }
}

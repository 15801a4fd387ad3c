/*
 * Maps network Dallatix responses into Dallatix objects. Scalar fields are copied straight across.
 * Each nested list goes through its own injected ListMapper, so the rules for converting its
 * elements live in that mapper and not here. A nested list that is null in the response stays null
 * in the result and never becomes empty. Small group names arrive as plain strings and are wrapped
 * into SmallGroup values.
 */
package app.mapper

import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.dallatix.Dallatix
import app.dallatix.DallatixMediaProgress
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.data.network.model.dallatix.DallatixMediaProgressResponse
import br.com.velrerix.data.network.model.dallatix.DallatixResponse
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.smallgroup.SmallGroup

/**
 * Builds a Dallatix from its response, converting nested lists through the injected list mappers.
 */
class DallatixMapper(
    private val downloadListResponseToEntityListMapper: ListMapper<DownloadResponse, Download>,
    private val categoryListResponseToEntityListMapper: ListMapper<DownloadCategoryResponse, DownloadCategory>,
    private val dallatixMediaProgressResponseToEntityListMapper: ListMapper<DallatixMediaProgressResponse, DallatixMediaProgress>,
) : Mapper<DallatixResponse, Dallatix> {
    /**
     * Each ?.let runs its mapper only when the list is present, so the injected mappers never
     * receive null. Each group name becomes a SmallGroup whose other three constructor arguments
     * are null, and order is kept: two names give two SmallGroup values in the same order.
     */
    override fun map(input: DallatixResponse): Dallatix {
        // Arguments are positional, so their order must match the Dallatix constructor exactly.
        return Dallatix(
            input.id,
            input.title,
            input.image,
            input.author,
            input.authorFieldName,
            input.canShare,
            input.description,
            input.urlAudio,
            input.text,
            input.urlVideo,
            input.streamUrl,
            input.slug,
            input.isHighlighted,
            input.percent,
            input.hasMedia,
            input.mediaProgress?.let { dallatixMediaProgressResponseToEntityListMapper.map(it) },
            input.downloads?.let { downloadListResponseToEntityListMapper.map(it) },
            input.categories?.let { categoryListResponseToEntityListMapper.map(it) },
            input.smallGroupsNames?.map { SmallGroup(null, it, null, null) },
            input.isExclusiveContent,
            input.publishedAt,
        )
    }
}

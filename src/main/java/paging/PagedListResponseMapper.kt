/*
 * Builds a PagedList by running the page metadata through one mapper and the response objects
 * through a nullable-list mapper. Item mapping and metadata mapping can therefore be supplied
 * independently, and handling of a null objects list is left to listMapper.
 */
package paging

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import app.paging.PageMeta
import app.paging.PagedList
import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse

class PagedListResponseMapper<I: Any, O: Any>(
    private val metaMapper: Mapper<MetaResponse, PageMeta>,
    private val listMapper: NullableListMapper<I, O>
) : PagedListMapper<I, O> {

    override fun map(input: PagedListResponse<I>): PagedList<O> = PagedList(
        metaMapper.map(input.meta),
        listMapper.map(input.objects)
    )
}

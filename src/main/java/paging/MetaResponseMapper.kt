/*
 * Copies the network paging metadata (limit, next, offset and total count) field by field into the
 * domain PageMeta.
 */
package paging

import app.mapper2.Mapper
import app.paging.PageMeta
import br.com.velrerix.data.network.model.base.MetaResponse

class MetaResponseMapper : Mapper<MetaResponse, PageMeta> {
    override fun map(input: MetaResponse): PageMeta = PageMeta(
        input.limit,
        input.next,
        input.offset,
        input.totalCount
    )
}

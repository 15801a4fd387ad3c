package paging

import app.mapper2.Mapper
import app.paging.PagedList
import br.com.velrerix.data.network.model.base.PagedListResponse

/**
 * Binds the generic Mapper to paged responses so callers can depend on this narrower type.
 */
interface PagedListMapper<I: Any, O: Any> : Mapper<PagedListResponse<I>, PagedList<O>>

/*
 * A single suspend call that returns one page of nomenclatures, with no paging or filter
 * arguments.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse

interface NomenclatureRemoteDataSource {
    suspend fun getNomenclatures(): PagedListResponse<NomenclatureResponse>
}

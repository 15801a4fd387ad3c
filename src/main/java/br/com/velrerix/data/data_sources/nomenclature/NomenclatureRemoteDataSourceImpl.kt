/*
 * Calls the Retrofit service, which returns the whole Response, then unwraps the body or throws.
 * Callers therefore get either a page or an HttpException.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.data.network.service.NomenclatureService
import retrofit2.HttpException

/**
 * A non-2xx answer, or a 2xx one without a body, is thrown as HttpException.
 */
class NomenclatureRemoteDataSourceImpl(private val service: NomenclatureService) : NomenclatureRemoteDataSource {
    override suspend fun getNomenclatures(): PagedListResponse<NomenclatureResponse> {
        val response = service.getNomenclatures()
        if (!response.isSuccessful) throw HttpException(response)
        // A 204 reply passes the status check but has no body, so it throws here.
        return response.body() ?: throw HttpException(response)
    }
}

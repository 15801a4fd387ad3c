/*
 * Retrofit suspend call for the church's nomenclatures. It sends no paging parameters, so the
 * answer is the server's default page of them.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.nomenclature.NomenclatureResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The church's names for the app's terms (cells, leaders, materials ...).
 */
interface NomenclatureService {

    @GET("/api/v1/nomenclature/")
    suspend fun getNomenclatures(): Response<PagedListResponse<NomenclatureResponse>>
}

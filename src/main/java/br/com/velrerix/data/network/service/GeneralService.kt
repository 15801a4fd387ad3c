package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * General content of the church's app. (The home feed and prayer request calls of
 * HomeRepositoryImpl and RequestPrayerRepositoryImpl belong here too; they come with their parts.)
 */
interface GeneralService {

    @GET("/api/v1/menu_pages/")
    suspend fun getMenuPages(): Response<BaseListResponse<InstitutionalPageGroupMenu>>
}

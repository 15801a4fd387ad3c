package br.com.velrerix.data.network.service

import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.Notification
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The legacy API of the older screens (blocking/enqueued calls). Calls answering with plain text
 * come back as String (scalars converter). Only the notification calls are here so far; the other
 * legacy screens add theirs as they come in.
 */
interface VelreRixApi {

    @GET("/api/v1/notification/")
    fun getNotifications(@Query("offset") offset: Long): Call<BaseListResponse<Notification>>

    @POST("/api/v1/notification/read_all/")
    fun readAllNotifications(): Call<String>

    @PATCH("/api/v1/notification/{id}/")
    fun updateReadNotification(@Path("id") id: Long, @Body notification: Notification): Call<String>
}

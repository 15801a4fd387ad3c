/*
 * Declares the user endpoints. Their paths start with '/', so Retrofit resolves them against the
 * host root and ignores any path in the base URL.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.user.TokenRequest
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface UserService {

    @POST("/api/v1/basic_user/unblock/")
    suspend fun unblockUser(@Body body: TokenRequest): Response<Unit>

    /**
     * id is a Long and fills the {id} segment; on success the body is deserialized as
     * BasicUserPerson.
     */
    @PATCH("/api/v1/basic_user_person/{id}/")
    suspend fun patchUser(
        @Path("id") id: Long,
        @Body body: UpdateBasicUserPersonRequest,
    ): Response<BasicUserPerson>
}

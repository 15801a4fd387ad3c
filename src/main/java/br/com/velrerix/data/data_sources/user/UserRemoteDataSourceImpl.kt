/*
 * Implements the remote user calls over UserService: each call checks the Retrofit response,
 * throws HttpException on a non-success status, and otherwise unwraps the body.
 */
package br.com.velrerix.data.data_sources.user

import br.com.velrerix.data.network.model.user.TokenRequest
import br.com.velrerix.data.network.service.UserService
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import retrofit2.HttpException

class UserRemoteDataSourceImpl(
    private val userService: UserService
) : UserRemoteDataSource {
    override suspend fun unblockUser(token: String) {
        // The raw token string is wrapped in a TokenRequest before it is sent.
        val response = userService.unblockUser(TokenRequest(token))
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    override suspend fun patchUser(
        id: Long,
        request: UpdateBasicUserPersonRequest
    ): BasicUserPerson {
        val response = userService.patchUser(id, request)
        if (!response.isSuccessful) throw HttpException(response)
        // A successful response with a null body throws NullPointerException through the !!
        // assertion.
        return response.body()!!
    }
}

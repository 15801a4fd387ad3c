/*
 * Contract for remote user calls: unblocking by a token string and patching a user's basic profile
 * by numeric id.
 */
package br.com.velrerix.data.data_sources.user

import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest

interface UserRemoteDataSource {
    suspend fun unblockUser(token: String)

    suspend fun patchUser(
        id: Long,
        request: UpdateBasicUserPersonRequest
    ): BasicUserPerson
}

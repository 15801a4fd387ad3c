/*
 * Exposes remote user calls as cold flows. Each call runs only when its flow is collected, inside
 * unsafeApiCall, and emits after the remote call returns.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.user.UserRemoteDataSource
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.BasicUserPersonRepository

class UserRepositoryImpl internal constructor(
    private val userRemoteDataSource: UserRemoteDataSource
) : BasicUserPersonRepository {
    /**
     * Emits Unit only after unblockUser returns, so a collector can treat the emission as
     * completion of the unblock call.
     */
    override fun unlockUser(token: String): Flow<Unit> = flow {
        unsafeApiCall {
            userRemoteDataSource.unblockUser(token)

            emit(Unit)
        }
    }

    override fun updateBasicUserPerson(id: Long, request: UpdateBasicUserPersonRequest): Flow<Result<BasicUserPerson>> =
        flow {
            unsafeApiCall {
                emit(Result.Success(userRemoteDataSource.patchUser(id = id, request = request)))
            }
        }
}

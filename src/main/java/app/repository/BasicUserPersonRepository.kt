package app.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import kotlinx.coroutines.flow.Flow

interface BasicUserPersonRepository {
    /**
     * Returns a Flow of Unit.
     */
    fun deleteAccount(password: String): Flow<Unit>

    /**
     * The result is wrapped in Result inside the Flow, unlike deleteAccount.
     */
    fun updateBasicUserPerson(
        id: Long,
        basicUserPersonRequest: UpdateBasicUserPersonRequest
    ): Flow<Result<BasicUserPerson>>
}

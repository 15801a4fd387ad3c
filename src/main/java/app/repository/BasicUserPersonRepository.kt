package app.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import kotlinx.coroutines.flow.Flow

interface BasicUserPersonRepository {
    /**
     * Asks the server to unblock the user with a reCAPTCHA token; emits Unit once it answered.
     */
    fun unlockUser(token: String): Flow<Unit>

    /**
     * The result is wrapped in Result inside the Flow, unlike deleteAccount.
     */
    fun updateBasicUserPerson(
        id: Long,
        basicUserPersonRequest: UpdateBasicUserPersonRequest
    ): Flow<Result<BasicUserPerson>>
}

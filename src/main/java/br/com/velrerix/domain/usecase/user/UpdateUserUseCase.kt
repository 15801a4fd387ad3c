/*
 * Sends the OneSignal id kept in session storage to the backend record of the logged-in person
 * when it differs from the one on that record. Each failed precondition comes back as a
 * one-element Flow holding a GENERIC error. Callers therefore collect a Flow in every case, and
 * when all checks pass they get the repository's Flow.
 */
package br.com.velrerix.domain.usecase.user

import analytics.SessionManager
import br.com.velrerix.common.model.Result
import br.com.velrerix.common.model.Result.Error.Type
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError
import br.com.velrerix.models.RegisterBasicUser
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.BasicUserPersonRepository

class UpdateUserUseCase(val userRepository: BasicUserPersonRepository) {
    suspend fun updateUser(): Flow<Result<BasicUserPerson>> {
        val sessionManager = SessionManager.getInstance()
        val basicUserPerson = sessionManager.basicUserPerson
        val oneSignalId = sessionManager.getString("ONE_SIGNAL_USER_ID")

        if (basicUserPerson == null || oneSignalId.isNullOrBlank()) {
            return flow { emit(Result.Error(Type.GENERIC, null, Message(MessageError("User not logged in")))) }
        }

        // When the stored person already carries this id, no network call is made and the caller
        // receives an "already up to date" error.
        if(basicUserPerson.oneSignalId == oneSignalId) {
            return flow { emit(Result.Error(Type.GENERIC, null, Message(MessageError("User already up to date")))) }
        }

        // The nested user supplies the id and names that the update request has to repeat.
        val basicUser = basicUserPerson.user ?: return flow { emit(Result.Error(Type.GENERIC, null, Message(MessageError("null basicUser.user")))) }

        // The request also resends the person's current userType unchanged alongside the new
        // OneSignal id.
        return userRepository.updateBasicUserPerson(
            id = basicUserPerson.id,
            basicUserPersonRequest = UpdateBasicUserPersonRequest(
                oneSignalId = oneSignalId,
                basicUser = RegisterBasicUser(
                    basicUser.id,
                    firstName = basicUser.firstName,
                    lastName = basicUser.lastName
                ),
                userType = basicUserPerson.userType
            )
        )
    }
}

/*
 * Sends an accept-Jesus sign-up to the backend. acceptJesus wraps postAcceptJesus in safeApiCall,
 * and postAcceptJesus copies the domain model into an AcceptJesusRequest, posts it through
 * GeneralService and turns the HTTP status into a Boolean Result.
 */
package br.com.velrerix.data.repository

import app.model.acceptjesus.AcceptJesus
import app.repository.AcceptJesusRepository
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusRequest
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall

class AcceptJesusRepositoryImpl(private val serviceService: GeneralService): AcceptJesusRepository {
    override suspend fun acceptJesus(acceptJesus: AcceptJesus): Result<Boolean> {
        return safeApiCall { postAcceptJesus(acceptJesus) }
    }

    suspend fun postAcceptJesus(acceptJesus: AcceptJesus): Result<Boolean> {
        val acceptJesusRequest = AcceptJesusRequest(
            name = acceptJesus.name,
            birthday = acceptJesus.birthday.toRequestFormat(),
            cellphone = acceptJesus.cellphone,
            email = acceptJesus.email,
            transmission = acceptJesus.transmission,
            hasWhatsapp = acceptJesus.hasWhatsapp
        )

        val response = serviceService.sendAcceptJesus(acceptJesusRequest)
        // Only the success flag of the response is read and the body is ignored, so any non-2xx
        // status becomes a GENERIC error value instead of a thrown exception.
        return if (response.isSuccessful) Result.Success(true)
        else Result.Error(Result.Error.Type.GENERIC)
    }
}

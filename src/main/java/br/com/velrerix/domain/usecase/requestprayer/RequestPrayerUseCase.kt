/*
 * Validates a prayer request and, if it is valid, sends it through the subscription repository.
 * The description, the selected category and the logged-in user from the session are checked in
 * that order. The first one that is missing yields a GENERIC error carrying a Portuguese
 * user-facing message. Otherwise the category index is turned into its API string, and the
 * repository's result is returned unchanged.
 */
package br.com.velrerix.domain.usecase.requestprayer

import analytics.SessionManager
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError
import prayer.request.RequestPrayer
import app.repository.SubscriptionRepository

class RequestPrayerUseCase(private val requestPrayerRepository: SubscriptionRepository) {

    suspend fun requestPrayer(
        description: String,
        requestType: Int?,
        hasWhatsapp: Boolean?
    ): Result<Boolean> {
        // Only an empty string is rejected here, so a description made only of spaces passes.
        if (description.isEmpty()) {
            return Result.Error(
                Result.Error.Type.GENERIC,
                null,
                DescriptionNotFound()
            )
        }
        if (requestType == null) {
            return Result.Error(
                Result.Error.Type.GENERIC,
                null,
                RequestTypeNotFound()
            )
        }

        // The user comes from the session rather than a parameter, so a call made before login
        // fails here.
        val user = SessionManager.getInstance().basicUserPerson
        if (user == null) {
            return Result.Error(
                Result.Error.Type.GENERIC,
                null,
                UserNotFound()
            )
        }

        // Request type values sent to the API, indexed by the selected category
        val requestTypes = arrayOf("spiritual", "wedding", "family", "health", "job", "finantial", "ministry", "other")

        // For example, requestType 2 maps to "family", sent with the user's resource URI;
        // hasWhatsapp may be null and is passed on as is.
        return requestPrayerRepository.subscribe(
            RequestPrayer(
                user = user.resourceUri,
                description = description,
                requestType = requestTypes[requestType],
                hasWhatsapp = hasWhatsapp,
            )
        )
    }

    private fun UserNotFound() = Message(MessageError("Usuário não encontrado."))
    private fun RequestTypeNotFound() = Message(MessageError("Nenhuma categoria de pedido selecionada."))
    private fun DescriptionNotFound() = Message(MessageError("Nenhuma descrição fornecida."))
}

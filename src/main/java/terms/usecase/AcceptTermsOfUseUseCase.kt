/*
 * Passes a list of term IDs to the repository's accept call and returns its flow unchanged, adding
 * no logic of its own.
 */
package terms.usecase

import app.repository.TermsOfUseRepository
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import kotlinx.coroutines.flow.Flow

class AcceptTermsOfUseUseCase (private val repository: TermsOfUseRepository) {
    fun acceptTermsOfUse(listOfId: List<Long>): Flow<AcceptTermsOfUseResponse> {
        return repository.acceptTermsOfUse(listOfId)
    }
}

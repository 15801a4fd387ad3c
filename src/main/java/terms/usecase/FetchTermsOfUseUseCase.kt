/*
 * Forwards a terms-of-use fetch to the repository, passing forceRefresh through and returning its
 * flow of terms unchanged.
 */
package terms.usecase

import app.repository.TermsOfUseRepository
import br.com.velrerix.domain.model.termsofuse.TermsOfUse
import kotlinx.coroutines.flow.Flow

class FetchTermsOfUseUseCase (
    private val repository: TermsOfUseRepository
) {
    fun fetchTermsOfUse(forceRefresh: Boolean): Flow<List<TermsOfUse>> = repository.getTermsOfUse(forceRefresh)
}

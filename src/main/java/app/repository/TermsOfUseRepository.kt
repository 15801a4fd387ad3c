/*
 * Accepts terms by a list of ids and fetches terms selected by their accepted flag; both results
 * come as Flows.
 */
package app.repository

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.domain.model.termsofuse.TermsOfUse
import kotlinx.coroutines.flow.Flow

interface TermsOfUseRepository {
    fun acceptTermsOfUse(ids: List<Long>): Flow<AcceptTermsOfUseResponse>
    fun getTermsOfUse(accepted: Boolean): Flow<List<TermsOfUse>>
}

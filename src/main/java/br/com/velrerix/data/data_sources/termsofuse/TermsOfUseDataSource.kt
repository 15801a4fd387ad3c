/*
 * Contract for reading the terms of use and for accepting all of them, each as a suspend call.
 */
package br.com.velrerix.data.data_sources.termsofuse

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermsOfUseResponse

interface TermsOfUseDataSource {
    suspend fun getTermsOfUse(): List<TermsOfUseResponse>
    suspend fun acceptAllTermsOfUse(body: AcceptTermsOfUseBody): AcceptTermsOfUseResponse
}

/*
 * Fetches the terms of use a signed-in user must accept and records their acceptance, each as a
 * flow run on the injected dispatcher. Both paths share a session flag for pending terms: a
 * non-empty fetch sets it and a successful acceptance clears it. A fetch reaches the data source
 * only if the refresh window has lapsed, a term is pending or the caller forces it; otherwise it
 * emits an empty list.
 */
package br.com.velrerix.data.repository

import analytics.SessionManager
import app.repository.TermsOfUseRepository
import br.com.velrerix.data.data_sources.termsofuse.TermsOfUseDataSource
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.termsofuse.TermsOfUse
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TermsOfUseRepositoryImpl(
    private val termsOfUseDataSource: TermsOfUseDataSource,
    private val dispatcher: CoroutineDispatcher,
) : TermsOfUseRepository {
    override fun getTermsOfUse(forceRequest: Boolean): Flow<List<TermsOfUse>> {
        // The pending flag is read when the flow is created, not when it is collected.
        val prefWrapper = SessionManager.getInstance()
        val isThereAPendingRequest = prefWrapper.getBoolean("IS_THERE_A_PENDING_TERM", false)

        return flow {
            unsafeApiCall {
                // Without an access token, nothing is fetched and no timestamp is stored.
                if (prefWrapper.getAccessToken() == null) {
                    emit(emptyList<TermsOfUse>())
                    return@unsafeApiCall
                }

                // shouldRefreshTerms is evaluated first, so on the very first call it stores the
                // timestamp even when the other flags would allow the fetch anyway.
                if (!shouldRefreshTerms() && !isThereAPendingRequest && !forceRequest) {
                    emit(emptyList<TermsOfUse>())
                    return@unsafeApiCall
                }

                val listTerms = termsOfUseDataSource.getTermsOfUse().map {
                    TermsOfUse(
                        it.id,
                        it.title.takeUnless { title -> title.isNullOrEmpty() } ?: " ",
                        it.termsOfUse.takeUnless { terms -> terms.isNullOrEmpty() } ?: " ",
                    )
                }

                // Keeps later fetches going within the day until acceptance clears the flag.
                if (listTerms.isNotEmpty()) prefWrapper.putBoolean("IS_THERE_A_PENDING_TERM", true)
                emit(listTerms)
            }
        }.flowOn(dispatcher)
            .catch {
                emit(emptyList())
            }
    }

    override fun acceptTermsOfUse(listOfId: List<Long>): Flow<AcceptTermsOfUseResponse> = flow {
        unsafeApiCall {
            val acceptedTerms = termsOfUseDataSource.acceptAllTermsOfUse(AcceptTermsOfUseBody(listOfId))
            if (acceptedTerms.success) {
                SessionManager.getInstance().putBoolean("IS_THERE_A_PENDING_TERM", false)
            }
            emit(acceptedTerms)
        }
    }.flowOn(dispatcher)

    // Stores the time of the first request; afterwards refreshes only once more than a day has passed.
    private fun shouldRefreshTerms(): Boolean {
        val prefWrapper = SessionManager.getInstance()
        val calendar = Calendar.getInstance().timeInMillis
        val lastRequest = prefWrapper.getLong("LAST_REQUEST")

        return when {
            (lastRequest == 0L) -> {
                prefWrapper.putLong("LAST_REQUEST", calendar)
                true
            }
            ((calendar - lastRequest) <= ONE_DAY) -> false
            else -> true
        }
    }

    companion object {
        /**
         * 86,400,000 ms.
         */
        private const val ONE_DAY = 24L * 60 * 60 * 1000
    }
}

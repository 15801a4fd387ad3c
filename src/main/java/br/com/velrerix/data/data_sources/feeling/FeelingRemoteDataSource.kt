package br.com.velrerix.data.data_sources.feeling

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse

/**
 * Nullable returns let implementations narrow to non-null results; the Impl always does so.
 */
interface FeelingRemoteDataSource {
    suspend fun patchFeeling(request: FeelingRequest): FeelingResponse?

    suspend fun postFeeling(request: FeelingRequest): FeelingResponse?
}

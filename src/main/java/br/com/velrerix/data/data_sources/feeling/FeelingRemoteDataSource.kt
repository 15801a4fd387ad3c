package br.com.velrerix.data.data_sources.feeling

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse

/**
 * Each call yields the server's answer, or throws when the server refuses it.
 */
interface FeelingRemoteDataSource {
    suspend fun patchFeeling(request: FeelingRequest): FeelingResponse

    suspend fun postFeeling(request: FeelingRequest): FeelingResponse
}

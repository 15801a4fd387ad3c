/*
 * Sends a Feeling to a remote source as a create or update request, maps the reply back to a
 * Feeling, and keeps a counter in local storage. Each request is mapped as soon as the method is
 * called. The network call runs only when the returned cold flow is collected, and it runs on the
 * IO dispatcher. postFeeling resets the counter to zero, while clear and getCount read and raise
 * it.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.feeling.FeelingLocalDataSource
import br.com.velrerix.data.data_sources.feeling.FeelingRemoteDataSource
import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.network.util.unsafeApiCall
import feeling.Feeling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.mapper2.Mapper
import app.repository.FeelingRepository

class FeelingRepositoryImpl(
    private val feelingRemoteDataSource: FeelingRemoteDataSource,
    private val feelingLocalDataSource: FeelingLocalDataSource,
    private val feelingResponseToEntityMapper: Mapper<FeelingResponse, Feeling>,
    private val feelingToRequestMapper: Mapper<Feeling, FeelingRequest>,
) : FeelingRepository {
    override fun postFeeling(feeling: Feeling): Flow<Feeling> {
        // The reset runs at call time, not on collection, so it happens even if the flow is never
        // collected or the request fails.
        feelingLocalDataSource.setLastAnsweredCounter(0)
        val request = feelingToRequestMapper.map(feeling)

        return flow {
            unsafeApiCall {
                val response = feelingRemoteDataSource.postFeeling(request)
                emit(feelingResponseToEntityMapper.map(response))
            }
        }.flowOn(Dispatchers.IO)
    }

    // Increments the stored counter by one.
    override fun clear() {
        // With a stored count of 3, this writes 4; after postFeeling the count starts again from
        // 0.
        val count = getCount()
        feelingLocalDataSource.setLastAnsweredCounter(count + 1)
    }

    override fun getCount(): Int = feelingLocalDataSource.getLastAnsweredCounter()

    /**
     * Unlike postFeeling, this leaves the local counter untouched.
     */
    override fun patchFeeling(feeling: Feeling): Flow<Feeling> {
        val request = feelingToRequestMapper.map(feeling)

        return flow {
            unsafeApiCall {
                val response = feelingRemoteDataSource.patchFeeling(request)
                emit(feelingResponseToEntityMapper.map(response))
            }
        }.flowOn(Dispatchers.IO)
    }
}

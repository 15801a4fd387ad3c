/*
 * Runs the feeling use case over the real repository. The remote records each call and answers
 * with fixed data, and the local counter is kept in a test field. A feeling without an id must be
 * posted and one with an id patched. The counter starts at 4, so the tests can see a post reset it
 * to 0 and a patch leave it as it was. JUnit makes a new instance for each test, so calls and
 * counter start fresh each time.
 */
package usecase

import app.repository.FeelingRepository
import br.com.velrerix.data.data_sources.feeling.FeelingLocalDataSource
import br.com.velrerix.data.data_sources.feeling.FeelingRemoteDataSource
import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.repository.FeelingRepositoryImpl
import feeling.Feeling
import feeling.FeelingRequestMapper
import feeling.FeelingResponseToEntityMapper
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SendFeelingUseCaseTest {
    private val calls = mutableListOf<String>()
    private var counter = 4

    private val remote = object : FeelingRemoteDataSource {
        override suspend fun postFeeling(request: FeelingRequest): FeelingResponse {
            calls += "POST ${request.feelingType}"
            // Fixed id 7 and group, so the test can tell the reply was mapped from this response.
            return FeelingResponse(7, request.feelingType, "prayer_request", null, null, null)
        }

        override suspend fun patchFeeling(request: FeelingRequest): FeelingResponse {
            calls += "PATCH ${request.id}"
            // Echoes the request's id, so the patch test sees 7 come back.
            return FeelingResponse(request.id, request.feelingType, "good", null, null, null)
        }
    }

    private val repository: FeelingRepository = FeelingRepositoryImpl(
        remote,
        object : FeelingLocalDataSource {
            override fun getLastAnsweredCounter() = counter
            override fun setLastAnsweredCounter(value: Int) { counter = value }
        },
        FeelingResponseToEntityMapper(),
        FeelingRequestMapper()
    )

    private val useCase = SendFeelingUseCase(repository)

    @Test
    fun aNewFeelingIsPostedAndTheReplyGroupIsItsType() = runBlocking {
        // single() throws unless the flow gives exactly one reply.
        val reply = useCase.execute(Feeling(null, "sad", null, null, null, null)).single()

        assertEquals(listOf("POST sad"), calls)
        assertEquals(7, reply.id)
        assertEquals("prayer_request", reply.type)
        assertEquals(0, counter)
    }

    @Test
    fun aFeelingWithIdIsPatched() = runBlocking {
        val reply = useCase.execute(Feeling(7, "sad", null, null, null, null)).single()

        assertEquals(listOf("PATCH 7"), calls)
        assertEquals("good", reply.type)
        assertEquals(4, counter)
    }
}

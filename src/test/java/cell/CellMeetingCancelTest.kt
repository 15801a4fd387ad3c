/*
 * Checks how CellMeetingRemoteDataSourceImpl reads the answer of
 * CellService.patchCancelCellMeeting. The service passed to fake asserts that it got meeting 7 and
 * the request unchanged, then returns a prepared Retrofit Response. A 204 answer with no body must
 * return normally, and an error answer must come out as an HttpException carrying its status code.
 */
package cell

import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.service.CellService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class CellMeetingCancelTest {

    /**
     * The request carries no text, only the flags and the reason code.
     */
    private val request = CellMeetingCanceledRequest(true, true, "weather", null)

    private fun serviceAnswering(response: Response<Unit>): CellService = fake { name, args ->
        assertEquals("patchCancelCellMeeting", name)
        assertEquals(listOf(7, request), args)
        response
    }

    @Test
    fun noContentAnswerIsASuccessfulCancel() = runBlocking {
        // Retrofit's Response.success with a raw response requires that raw response to be
        // successful, so a 204 raw answer is built by hand.
        val raw = okhttp3.Response.Builder().code(204).message("No Content").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("https://www.service.example/").build()).build()
        // Returning without an exception is the whole check.
        CellMeetingRemoteDataSourceImpl(serviceAnswering(Response.success(null, raw)))
            .cancelCellMeeting(7, request)
    }

    @Test
    fun errorAnswerIsThrownWithItsCode() = runBlocking {
        val error = Response.error<Unit>(400, "{}".toResponseBody("application/json".toMediaType()))
        try {
            CellMeetingRemoteDataSourceImpl(serviceAnswering(error)).cancelCellMeeting(7, request)
            // Reached only if no exception was thrown, which would mean a 400 answer was read as a
            // cancel.
            fail("a 400 answer must not read as canceled")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }
}

/*
 * Checks that RequestInterceptor adds the Authorization value stored in SessionManager, keeps a
 * header the request already has, and adds none once the session is cleared. sent runs each
 * request through a real OkHttpClient whose last interceptor captures it and answers locally, so
 * no network is used.
 */
package interceptor

import analytics.SessionManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestInterceptorTest {

    /** Sends [request] through a RequestInterceptor and returns it as it would leave the app. */
    private fun sent(request: Request): Request {
        var seen: Request? = null
        // Interceptors run in the order added, so this one sees the request as RequestInterceptor
        // left it. It returns a canned 200 instead of calling proceed.
        val answer = Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body("{}".toResponseBody()).build()
        }
        OkHttpClient.Builder().addInterceptor(RequestInterceptor()).addInterceptor(answer).build()
            .newCall(request).execute().close()
        return seen!!
    }

    @Test
    fun requestsCarryTheLoggedInTokenAndNoneAfterLogout() {
        // Dropping the singleton makes init bind a fresh session to this test's application.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        val session = SessionManager.getInstance()
        val request = Request.Builder().url("https://www.service.example/api/v1/reading_plan/").build()

        session.putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, "Token abc")
        assertEquals("Token abc", sent(request).header("Authorization"))

        val own = request.newBuilder().header("Authorization", "Token new-user").build()
        assertEquals("Token new-user", sent(own).header("Authorization"))

        session.clear()
        assertNull(sent(request).header("Authorization"))
    }
}

/*
 * OkHttp interceptor that rebuilds every outgoing request with a fixed Accept header. It also adds
 * an Authorization header when a token is available and the request has none of its own. The
 * default constructor argument calls the companion's tokenProvider on each request, so a login, a
 * logout or a replaced provider takes effect on the next call without rebuilding the client.
 */
package interceptor

import analytics.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: JSON as the accepted type and, once a user has
 * logged in, the session token as the Authorization header (sent back exactly as the server gave
 * it at login).
 */
class RequestInterceptor(
    private val authorization: () -> String? = { tokenProvider() },
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept the caller set, so every request asks for JSON.
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
        val token = authorization()
        // A request that carries its own Authorization (a token not yet in the session) keeps it.
        if (!token.isNullOrBlank() && chain.request().header("Authorization") == null) {
            builder.header("Authorization", token)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        /**
         * Where the session token is read from for each request: by default the stored session
         * (key PREFERENCES_AUTHORIZATION_KEY); before SessionManager.init there is no token.
         */
        @JvmStatic
        @Volatile
        var tokenProvider: () -> String? = {
            SessionManager.instance?.getString(SessionManager.PREFERENCES_AUTHORIZATION_KEY)
        }
    }
}

/*
 * Brings the shared state each business test relies on to a known point. start reseeds
 * BusinessRoutes and empties the session; login then fills the session for one account from
 * Accounts.
 */
package business

import analytics.SessionManager
import standin.Accounts
import standin.BusinessRoutes

/** The business records of the stand-in server reseeded, and an empty session (the app's start made it). */
internal object BusinessSupport {

    fun start() {
        BusinessRoutes.seed()
        // A fresh session for this test: the singleton outlives the previous test.
        SessionManager.getInstance().clear()
    }

    /** Logs a seeded user in: the session holds the user and the token the server gave. */
    fun login(email: String) {
        // An address with no account fails here through the `!!`.
        val user = Accounts.byEmail(email)!!
        val session = SessionManager.getInstance()
        session.saveUser(com.google.gson.Gson().fromJson(user, br.com.velrerix.models.BasicUserPerson::class.java))
        // The token Accounts.login returns is stored under the authorization key beside the user.
        session.putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
    }
}

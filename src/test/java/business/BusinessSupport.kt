package business

import analytics.SessionManager
import jobsupport.TempAppStart
import org.robolectric.RuntimeEnvironment
import standin.Accounts
import standin.BusinessRoutes

/** The stand-in server with the business records reseeded, and a fresh session. */
internal object BusinessSupport {

    fun start() {
        TempAppStart.ensure()
        BusinessRoutes.seed()
        // A fresh session for this test: the singleton outlives the previous test.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
    }

    /** Logs a seeded user in: the session holds the user and the token the server gave. */
    fun login(email: String) {
        val user = Accounts.byEmail(email)!!
        val session = SessionManager.getInstance()
        session.saveUser(com.google.gson.Gson().fromJson(user, br.com.velrerix.models.BasicUserPerson::class.java))
        session.putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
    }
}

/*
 * Runs the account tasks synchronously on the test thread by calling doInBackground and passing
 * its result to onPostExecute. Each task reports through a listener that appends a prefixed line
 * to outcomes. Every check reads the latest line, then looks for the effect in the session and the
 * Accounts records.
 */
package business

import analytics.SessionManager
import app.async.LoginTask
import app.async.RegisterTask
import app.async.UpdateProfileTask
import app.ui.ErrorListener
import app.ui.SelectionListener
import app.ui.SignUpListener
import br.com.velrerix.models.SubGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Accounts

/**
 * Job 6: the login task stores the user and token (and refuses wrong credentials, leaving no
 * session); registering makes an account one can log in with; completing the profile sends the
 * names and the CPF in their own fields and stores the user the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTasksJobTest {

    /**
     * JUnit builds a new instance for each test, so the list starts empty in every test.
     */
    private val outcomes = mutableListOf<String>()

    /**
     * Errors are expected through onItemSelected and success through onValueChanged, each recorded
     * with its own prefix.
     */
    private val loginListener = object : SelectionListener {
        override fun onItemSelected(position: Int, value: String) { outcomes += "error: $value" }
        override fun onValueChanged(value: String) { outcomes += "ok: $value" }
    }

    @Before
    fun setUp() = BusinessSupport.start()

    /**
     * Calls the task's two steps directly instead of executing it, so the outcome is recorded
     * before login returns.
     */
    private fun login(email: String, password: String) = LoginTask(loginListener, email, password).run {
        onPostExecute(doInBackground())
    }

    @Test
    fun loginStoresTheUserAndTokenOrRefuses() {
        login("joao@igreja.example", "errada")
        assertEquals("error: E-mail ou senha inválidos.", outcomes.last())
        assertNull(SessionManager.getInstance().getUser())

        login("joao@igreja.example", "senha456")
        assertEquals("ok: regular", outcomes.last())
        val session = SessionManager.getInstance()
        assertEquals("joao@igreja.example", session.getUser().user.email)
        // The stored token must map back, in Accounts.tokens, to the account that logged in.
        assertEquals(Accounts.byEmail("joao@igreja.example"), Accounts.tokens[session.accessToken])
    }

    @Test
    fun registeringMakesAnAccountThatLogsIn() {
        SessionManager.getInstance().setSubGroup(SubGroup().apply { resourceUri = "/api/v1/subgroup/1/"; group = "/api/v1/group/1/" })
        val listener = object : ErrorListener {
            override fun onRegisterSuccess() { outcomes += "registered" }
            override fun onRegisterError(errorMessage: String) { outcomes += "error: $errorMessage" }
        }
        val email = "nova${System.nanoTime()}@igreja.example"
        // A three-word full name: the first word becomes the first name and the other two become
        // last_name.
        RegisterTask(listener, "0", email, "Rute Moabita Souza", "11999990000", "segredo1").run { onPostExecute(doInBackground()) }
        assertEquals("registered", outcomes.last())
        assertEquals("Moabita Souza", Accounts.byEmail(email)!!.get("last_name").asString)

        // Reusing the email must fail with the server's duplicate message, even though the other
        // fields differ.
        RegisterTask(listener, "0", email, "Rute Souza", "", "segredo1").run { onPostExecute(doInBackground()) }
        assertEquals("error: E-mail já cadastrado.", outcomes.last())

        login(email, "segredo1")
        assertEquals("ok: regular", outcomes.last())
    }

    @Test
    fun completingTheProfileSendsNamesAndCpfInTheirFields() {
        // No subgroup address: the stand-in's PATCH would keep it as a text where the person holds an object.
        SessionManager.getInstance().setSubGroup(SubGroup())
        val email = "perfil${System.nanoTime()}@igreja.example"
        val person = Accounts.add("Ester", "Rainha", email, "segredo1")
        val token = Accounts.login(person)
        val listener = object : SignUpListener {
            override fun onProfileUpdated() { outcomes += "updated" }
            override fun onProfileUpdateError(errorMessage: String) { outcomes += "error: $errorMessage" }
        }

        // The CPF is sent with punctuation and must be stored as its 11 digits, so 123.456.789-00
        // becomes 12345678900. The full name splits as it does at registration.
        UpdateProfileTask(listener, person.get("id").asLong, "Ester Hadassa Rainha", "123.456.789-00", "Centro", token)
            .run { onPostExecute(doInBackground()) }

        assertEquals("updated", outcomes.last())
        val saved = SessionManager.getInstance().getUser()
        assertEquals("Ester", saved.user.firstName)
        assertEquals("Hadassa Rainha", saved.user.lastName)
        assertEquals(email, saved.user.email)
        assertEquals("12345678900", saved.cpf)
        // The token passed in must still be the session's token after the update.
        assertEquals(token, SessionManager.getInstance().accessToken)
        assertFalse(outcomes.any { it.startsWith("error") })
        assertTrue(Accounts.users.contains(person))
    }
}

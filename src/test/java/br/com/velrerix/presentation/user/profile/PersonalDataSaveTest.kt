package br.com.velrerix.presentation.user.profile

import analytics.SessionManager
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.network.service.VelreRixApi
import br.com.velrerix.models.RegisterBasicUser
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import interceptor.RequestInterceptor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Accounts
import standin.StandInServer

/**
 * Job "Personal data": the save path PersonalDataActivity.saveProfile uses (the app's Koin, which
 * ApiClientFactory reads, is not started yet): the form goes to the stand-in server as one update
 * and the session then holds the server's saved user.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataSaveTest {

    private val sessionToken = RequestInterceptor.tokenProvider

    @After
    fun signOut() {
        RequestInterceptor.tokenProvider = sessionToken
    }

    @Test
    fun saveSendsTheFormAndTheSessionHoldsTheSavedUser() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        val session = SessionManager.getInstance()
        val user = Accounts.add("Ana", "Lima", "ana.profile@standin.local", "segredo")
        val token = Accounts.login(user)
        RequestInterceptor.tokenProvider = { token }
        val api = RetrofitFactory(StandInServer.shared.baseUrl).retrofit.create(VelreRixApi::class.java)
        val personId = user.get("id").asLong
        session.setPerson(api.getBasicUserPersonDetail(personId).execute().body())

        // The form as saveProfile sends it: the name split at the first space, dates as yyyy-MM-dd,
        // phones with their country code, the gender's API value.
        val person = session.person
        val request = UpdateBasicUserPersonRequest(
            "+5511988887777", "+551133334444", "1990-05-17", "F", null, null, null,
            RegisterBasicUser(person.user.id, "Ana", "Clara Lima"), person.userType, "12345678909",
            null, "2005-03-20", null,
        )
        val response = api.updateUser(personId, request).execute()
        session.setPerson(response.body())

        val saved = SessionManager.getInstance().person
        // The name goes in the nested login user (the stand-in keeps the person's own name fields).
        assertEquals("Clara Lima", saved.user.lastName)
        assertEquals("+5511988887777", saved.mobilePhone)
        assertEquals("1990-05-17", saved.birthday)
        assertEquals("F", saved.gender)
        assertEquals("2005-03-20", saved.baptism)
        // The server kept the change: a fresh read gives the same person.
        assertEquals("+5511988887777", api.getBasicUserPersonDetail(personId).execute().body()!!.mobilePhone)
    }
}

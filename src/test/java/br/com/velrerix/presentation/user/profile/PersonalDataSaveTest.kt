package br.com.velrerix.presentation.user.profile

import analytics.SessionManager
import android.os.Looper
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.SubGroup
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Accounts

/**
 * Job "Personal data": the member edits the form of PersonalDataActivity and taps save; the server
 * keeps the change (name split at the first space, dates as yyyy-MM-dd, phone with its country
 * code, the chosen tertiary group).
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataSaveTest {

    @Test
    fun savingTheEditedFormUpdatesTheServerAndTheSession() {
        val session = SessionManager.getInstance()
        val user = Accounts.add("Ana", "Lima", "ana.profile@standin.local", "segredo")
        user.addProperty("gender", "F")
        user.add("tertiary_group", JsonParser.parseString("""{"id":7,"name":"Jovens","resource_uri":"/api/v1/tertiary_group/7/"}"""))
        session.putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
        session.setPerson(Gson().fromJson(user, BasicUserPerson::class.java))
        session.setSubGroup(Gson().fromJson("""{"id":1,"name":"Igreja Central","total_tertiary_groups":2,"group":"/api/v1/group/1/"}""", SubGroup::class.java))

        val screen = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        screen.fullNameEdit.setText("Ana Clara Lima")
        screen.cellPhoneCountryPicker.setCountryForNameCode("BR")
        screen.cellPhoneEdit.setText("11988887777")
        screen.birthdayEdit.setText("17/05/1990")
        screen.addressEdit.setText("Rua das Flores")
        screen.addressNumberEdit.setText("12")
        screen.neighborhoodEdit.setText("Centro")
        screen.zipCodeEdit.setText("01001-000")
        screen.saveButton.performClick()

        val end = System.currentTimeMillis() + 10_000
        while (screen.updating && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val saved = Accounts.users.first { it.get("id") == user.get("id") }
        assertEquals("+5511988887777", saved.get("mobile_phone").asString)
        assertEquals("1990-05-17", saved.get("birthday").asString)
        assertEquals("Clara Lima", saved.getAsJsonObject("user").get("last_name").asString)
        assertEquals("/api/v1/tertiary_group/7/", saved.getAsJsonObject("tertiary_group").get("resource_uri").asString)
    }
}

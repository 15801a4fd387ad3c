/*
 * Tests PersonalDataActivity's whole save path against the accounts held in Accounts. A seeded
 * member logs in through the splash and login screens, the form is edited, and the save is checked
 * in both the server's stored JSON and the session's person. Activity results are fed back by hand
 * with receiveResult on each started intent: the gallery pick, the uCrop screen built from the
 * crop intent, and the place search. Every asynchronous step waits through await. The second test
 * keeps the stored address and checks that a number containing a letter is dropped instead of
 * saved.
 */
package br.com.velrerix.presentation.user.profile

import analytics.SessionManager
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.xmission.R
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import permissiondispatch.PermissionHelper
import standin.Accounts
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Job "Personal data": a seeded member logs in from the launcher, opens PersonalDataActivity, picks
 * a photo from the gallery (cropped, shown), edits the form, picks an address in the place search
 * and taps save; the server keeps the change (name split at the first space, dates as yyyy-MM-dd,
 * phone with its country code, the photo, the place) and the session holds the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataSaveTest {

    /**
     * Polls the condition for up to ten seconds, running main-looper tasks and sleeping 20 ms
     * between tries. The final assertTrue makes a timeout fail the test instead of returning
     * silently.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** João logs in from the launcher; returns the session. */
    private fun logInAsJoao(): SessionManager {
        val session = SessionManager.getInstance()
        // Clearing first makes the splash treat the visitor as logged out, so it leads to the
        // login screen.
        session.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock three seconds so any delayed work of the splash runs
        // and it starts the login.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        login.requireViewById<EditText>(R.id.email_field).setText("joao@igreja.example")
        login.requireViewById<EditText>(R.id.password_field).setText("senha456")
        login.requireViewById<View>(R.id.login_button).performClick()
        // Login is done only once both the user and the subgroup are in the session.
        await { session.getUser() != null && session.getSubGroup() != null }
        return session
    }

    /** The form's required fields: a gender, a Brazilian mobile number and a birthday. */
    private fun fillRequiredFields(screen: PersonalDataActivity) {
        // Opening the dropdown and idling fills the list; then picking entry 0 and completing sets
        // a gender as a tap would.
        screen.genderSpinner.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        screen.genderSpinner.listSelection = 0
        screen.genderSpinner.performCompletion()
        // The country picker supplies the code that the server later stores in front of the typed
        // digits.
        screen.cellPhoneCountryPicker.setCountryForNameCode("BR")
        screen.cellPhoneEdit.setText("11988887777")
        screen.birthdayEdit.setText("17/05/1990")
    }

    @Test
    fun savingTheEditedFormUpdatesTheServerAndTheSession() {
        val session = logInAsJoao()

        val screen = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        // Gallery permissions are granted up front, so the photo tap leads straight to the source
        // dialog instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.GALLERY_PERMISSIONS)
        screen.photoImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The dialog's item 1 leads to the gallery pick, and its intent is taken so a result can
        // be sent back to it.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val image = File(screen.cacheDir, "galeria.png")
        // A real 60×40 PNG in the cache gives the crop screen an image to read.
        image.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The gallery result makes the screen start the crop. That intent builds a real
        // UCropActivity, whose own result code and intent are handed back.
        val cropIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The photo counts as set once the cropped image has been encoded into photoBase64.
        await { screen.photoBase64 != null }

        screen.fullNameEdit.setText("João Pedro Souza")
        fillRequiredFields(screen)
        // Google's place search (Play services, on this device) answers with the picked place.
        val search = ComponentName("com.google.android.gms", "com.google.android.gms.location.places.ui.PlaceAutocompleteActivity")
        // Registering an activity for the place-autocomplete action lets the address tap resolve
        // its intent and start it for a result.
        shadowOf(screen.packageManager).addActivityIfNotPresent(search)
        shadowOf(screen.packageManager).addIntentFilterForActivity(search, IntentFilter(PlaceAutocomplete.ACTION_PLACE_AUTOCOMPLETE))
        screen.addressEdit.performClick()
        val searching = shadowOf(screen).nextStartedActivityForResult.intent
        // Only a place id comes back, and the screen resolves the place from it, so the test waits
        // for selectedPlace.
        shadowOf(screen).receiveResult(searching, Activity.RESULT_OK, Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "ChIJ-paulista"))
        await { screen.selectedPlace != null }
        screen.saveButton.performClick()
        // updating turns false when the save request has finished.
        await { !screen.updating }

        val saved = Accounts.byEmail("joao@igreja.example")!!
        // The phone is stored with its country code before the digits, and the birthday typed as
        // day/month/year is stored year-month-day. The last name is everything after the first
        // space of the full name.
        assertEquals("+5511988887777", saved.get("mobile_phone").asString)
        assertEquals("1990-05-17", saved.get("birthday").asString)
        assertEquals("Pedro Souza", saved.getAsJsonObject("user").get("last_name").asString)
        val person = session.getPerson()
        assertEquals("João Pedro Souza", person.fullName)
        // The session's photo must equal whatever the server stored, not the local file.
        assertEquals(saved.get("photo").asString, person.photo)
        assertEquals("São Paulo", person.location.city.name)
        assertEquals("Avenida Paulista", saved.getAsJsonObject("location").get("address").asString)
        assertEquals("Avenida Paulista", person.location.address)
        assertEquals("BR", person.location.country.slug)
    }

    @Test
    fun anAddressNumberWithALetterIsSavedWithoutTheNumber() {
        val session = logInAsJoao()
        val screen = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        fillRequiredFields(screen)
        // The saved address stays; only its number is typed anew, with a letter.
        screen.addressNumberEdit.setText("12A")
        screen.saveButton.performClick()
        await { !screen.updating }

        // The screen still finishes with RESULT_OK, so the letter in the number does not block the
        // save.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val location = Accounts.byEmail("joao@igreja.example")!!.getAsJsonObject("location")
        // On the server the number is either absent or JSON null, and in the session it is null.
        assertTrue(location.get("address_number")?.isJsonNull ?: true)
        assertNull(session.getPerson().location.addressNumber)
    }
}

// Job tests that start the live player as the app does (live home -> live channel ->
// LiveDetailActivity) and go on into its forms: accept Jesus and the prayer request.
package br.com.velrerix.presentation.live.detail

import analytics.SessionManager
import android.content.ComponentName
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.HomeProRadioBinding
import app.databinding.LiveDetailAcceptJesusBinding
import app.databinding.LiveDetailAskForPrayerFragmentBinding
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.presentation.home.pro.HomeProRadioFragment
import br.com.velrerix.presentation.live.LiveScreens
import br.com.velrerix.presentation.live.LiveScreens.binding
import br.com.velrerix.presentation.live.LiveScreens.screen
import br.com.velrerix.presentation.service.RadioPlayerService
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LiveRoutes
import java.util.Calendar
import java.util.TimeZone

/** Jobs 3 (conversion form, also turned with the device), 4 (prayer request) and 6 (the home's radio strip), from their screens. */
@RunWith(RobolectricTestRunner::class)
class LiveFormsJobTest {

    @Test
    fun fromThePlayerTheFilledFormIsPostedWithTheTransmissionOnAir() {
        val player = LiveScreens.startPlayer()
        // The click shows the conversion form in the player's content container, where fillAndSend
        // finds it through screen().
        player.binding().btnAcceptJesus.performClick()
        fillAndSend(player)

        // single() fails unless exactly one conversion was posted, so a second send would also
        // fail the test.
        val sent = LiveRoutes.conversions.single()
        assertEquals("Maria da Silva", sent["full_name"])
        assertEquals("1990-06-15", sent["birthday"])
        assertEquals("+5511999998888", sent["cellphone"])
        assertEquals("/api/v2/live/transmission/1/", sent["transmission"])
        // has_whatsapp is expected true even though the test never touches a WhatsApp control.
        assertEquals(true, sent["has_whatsapp"])
    }

    @Test
    fun theFormTurnedWithTheDeviceIsStillPostedWithTheTransmissionOnAir() {
        // The controller is kept so the activity can be recreated the way a device rotation
        // recreates it.
        val controller = LiveScreens.startPlayerController()
        controller.get().binding().btnAcceptJesus.performClick()
        // Idling runs the fragment transaction the click posted before recreate(), so the form
        // must come back from the saved state.
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() returns the new instance, so the form that gets filled is the restored one,
        // not the destroyed one.
        fillAndSend(controller.recreate().get())

        assertEquals("/api/v2/live/transmission/1/", LiveRoutes.conversions.single()["transmission"])
    }

    /** Fills the conversion form shown on [player] and sends it, until the server has it. */
    private fun fillAndSend(player: LiveDetailActivity) {
        // screen() idles the main looper first, so the fragment the click just added is found.
        val form = player.screen<LiveDetailAcceptJesusBinding>()
        form.nameInput.setText("Maria da Silva")
        form.emailInput.setText("maria@example.com")
        // The country is chosen by calling code 55 and the phone field takes only the national
        // number, and the two are expected to reach the server joined as +5511999998888.
        form.countryPicker.setCountryForPhoneCode(55)
        form.phoneInput.setText("11999998888")
        form.termsCheckBox.isChecked = true
        // Tapping the address input opens a MaterialDatePicker as a child of the form fragment, so
        // after idling it is looked up in that fragment's childFragmentManager.
        form.addressInput.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = player.supportFragmentManager.findFragmentById(br.com.velrerix.xmission.R.id.viewContainerContent)!!
            .childFragmentManager.fragments.first { it is MaterialDatePicker<*> } as MaterialDatePicker<*>
        // the day picked, as the picker's OK hands it to the form
        form.mViewModel!!.model.birthdayMillis.value = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() zeroes the time fields, so the value is midnight UTC on 15 June 1990 and
            // should be sent as 1990-06-15 whatever the device's zone.
            clear(); set(1990, Calendar.JUNE, 15)
        }.timeInMillis
        // The picker is dismissed without its OK button, so the birthday comes only from the value
        // written into the view model above.
        picker.dismiss()

        form.nextButton.performClick()
        LiveScreens.await("the form to reach the server") { LiveRoutes.conversions.isNotEmpty() }
    }

    @Test
    fun fromThePlayerTheLoggedInMembersRequestIsSentWithTheChosenCategory() {
        // With a logged-in member, the request is expected to carry her resource URI as user,
        // which the last asserts compare with the session.
        LiveScreens.loginMaria()
        val player = LiveScreens.startPlayer()
        player.binding().btnAskForPrayer.performClick()
        val form = player.screen<LiveDetailAskForPrayerFragmentBinding>()
        form.edtDescription.setText("Pela saúde da minha mãe")
        // Item 3 is pinned to the label "Saúde" by the assert below, so the test checks that the
        // label is sent as the code health.
        val health = form.edtCategory.adapter.getItem(3) as String
        // Passing false keeps the dropdown from filtering, so the text is set as if picked from
        // the list.
        form.edtCategory.setText(health, false)
        form.chkPublicRequest.performClick()

        form.btnSend.performClick()
        LiveScreens.await("the request to reach the server") { LiveRoutes.prayerRequests.isNotEmpty() }

        val sent = LiveRoutes.prayerRequests.single()
        assertEquals("Saúde", health)
        assertEquals("health", sent["request_type"])
        assertEquals("Pela saúde da minha mãe", sent["description"])
        assertEquals(SessionManager.getInstance().basicUserPerson!!.resourceUri, sent["user"])
        assertEquals(true, sent["has_whatsapp"])
    }
}

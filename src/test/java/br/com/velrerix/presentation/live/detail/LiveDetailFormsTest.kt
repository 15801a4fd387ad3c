/*
 * Unit-level checks of the live forms' models, with no screen involved. Each accept-Jesus case
 * fills LiveDetailAcceptJesusModel's LiveData fields and calls buildAcceptJesusRequest with the
 * phone, country code, WhatsApp flag, transmission path and a fifth boolean. It then reads either
 * Resource.Error with errorMessages keyed by FieldType, or Resource.Processed with the request
 * data. The prayer case checks LiveDetailAskForPrayerModel.validate, including that blank text
 * counts as missing and that categories are listed in index order.
 */
package br.com.velrerix.presentation.live.detail

import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusModel
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusModel.FieldType
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel
import br.com.velrerix.xmission.R
import data.response.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LiveDetailFormsTest {

    private fun model(): LiveDetailAcceptJesusModel =
        LiveDetailAcceptJesusModel(RuntimeEnvironment.getApplication()).apply {
            // A LiveData built by transformations updates only while it is observed. The empty
            // observer keeps formattedBirthday live for the whole test.
            formattedBirthday.observeForever { }
        }

    /**
     * Noon UTC keeps the calendar day the 15th whether the date is read in UTC or in a zone less
     * than twelve hours away.
     */
    private fun millis(year: Int): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear(); set(year, Calendar.JUNE, 15, 12, 0)
    }.timeInMillis

    @Test
    fun conversionFormReportsEveryMissingFieldAndPostsNothing() {
        val model = model()

        // The phone "+55" is the same as the country code, so no number was typed. The cellphone
        // is therefore reported missing, along with the empty name, email and birthday.
        val result = model.buildAcceptJesusRequest("+55", "+55", true, "/api/v2/live/transmission/1/", false)

        assertTrue(result is Resource.Error)
        val mandatory = R.string.live_detail_accept_jesus_msg_mandatory_field
        assertEquals(
            mapOf(FieldType.NAME to mandatory, FieldType.EMAIL to mandatory,
                FieldType.CELLPHONE to mandatory, FieldType.BIRTHDAY to mandatory),
            model.errorMessages.value!!.toMap()
        )
    }

    @Test
    fun conversionFormRejectsShortNameBadEmailInvalidPhoneAndFutureBirthday() {
        val model = model()
        model.name.value = "Maria"
        model.email.value = "maria.example.com"
        // A date in next year breaks the past-date rule, a single short name breaks the name rule,
        // and "maria.example.com" has no @ sign.
        model.birthdayMillis.value = millis(Calendar.getInstance().get(Calendar.YEAR) + 1)

        val result = model.buildAcceptJesusRequest("+5511999998888", "+55", false, "/t/1/", true)

        assertTrue(result is Resource.Error)
        assertEquals(
            mapOf(
                FieldType.NAME to R.string.live_detail_accept_jesus_msg_name_invalid,
                FieldType.EMAIL to R.string.live_detail_accept_jesus_msg_email_invalid,
                FieldType.CELLPHONE to R.string.live_detail_accept_jesus_msg_cellphone_invalid,
                FieldType.BIRTHDAY to R.string.live_detail_accept_jesus_msg_birthday_not_a_past_date
            ),
            model.errorMessages.value!!.toMap()
        )
    }

    @Test
    fun validConversionFormCarriesTheTransmission() {
        val model = model()
        model.name.value = "Maria da Silva"
        model.email.value = "maria@example.com"
        model.birthdayMillis.value = millis(1990)

        val result = model.buildAcceptJesusRequest("+5511999998888", "+55", true, "/t/7/", true)

        val data = (result as Resource.Processed).data
        assertEquals("Maria da Silva", data.name)
        // toRequestFormat renders the birthday as year-month-day, the form the server receives.
        assertEquals("1990-06-15", data.birthday.toRequestFormat())
        assertEquals("+5511999998888", data.cellphone)
        assertEquals("/t/7/", data.transmission)
        assertTrue(data.hasWhatsapp)
    }

    @Test
    fun prayerRequestNeedsADescriptionAndOneOfTheCategories() {
        val model = LiveDetailAskForPrayerModel()
        // Whitespace alone is reported as a missing description, and with no category chosen both
        // fields fail together.
        model.description.set("   ")

        assertFalse(model.validate())
        assertEquals(
            setOf(LiveDetailAskForPrayerModel.FieldType.DESCRIPTION, LiveDetailAskForPrayerModel.FieldType.CATEGORY),
            model.fieldErrors.value!!.keys
        )

        model.description.set("Pela minha família")
        model.category.set(LiveDetailAskForPrayerModel.Category.FAMILIA.categoryName)
        assertTrue(model.validate())
        assertTrue(model.fieldErrors.value!!.isEmpty())
        // the category list is in index order, which is what the server gets
        assertEquals(
            LiveDetailAskForPrayerModel.Category.values().map { it.index },
            model.categories.value!!.indices.toList()
        )
    }
}

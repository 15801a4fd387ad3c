/*
 * Holds the form's field values as LiveData and turns them into a validated AcceptJesus request.
 * fillFromPerson fills the fields from a user profile, and clearFields and clearFieldMaps reset
 * them. buildAcceptJesusRequest reads the current values plus the phone data passed in. It records
 * one string resource id per failing field in errorMessages and returns either Resource.Processed
 * with the request or Resource.Error. formattedBirthday is derived from birthdayMillis, so setting
 * the millis is what updates the displayed date.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.content.Context
import android.text.format.DateFormat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import data.response.Resource

import br.com.velrerix.domain.model.fields.MandatoryFieldThrowable
import br.com.velrerix.domain.model.fields.fullname.InvalidFullNameThrowable
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.xmission.R

import app.model.acceptjesus.AcceptJesus
import field.Field
import field.FieldValidator
import email.EmailField
import app.validation.FullNameField
import analytics.CardNumberValidator
import util.datetime.LocalDateValue

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.EnumMap

import org.apache.commons.lang.time.DateUtils

class LiveDetailAcceptJesusModel(private val context: Context) {
    enum class FieldType {
        NAME,
        CELLPHONE,
        EMAIL,
        BIRTHDAY
    }

    val name: MutableLiveData<String> = MutableLiveData("")
    val birthdayMillis: MutableLiveData<Long?> = MutableLiveData(null)
    /**
     * Takes the instant through São Paulo time to UTC, keeps only the UTC calendar date and
     * rebuilds it at local midnight, so the device date format shows that UTC day; e.g. millis for
     * 2000-01-15T00:00Z shows the 15th whatever the device zone.
     */
    val formattedBirthday: LiveData<String> = birthdayMillis.map { millis ->
        if (millis == null) {
            return@map ""
        }

        // Take the calendar date in UTC and format it as a local date
        val calendar = Date.from(
            Instant.ofEpochMilli(millis).atZone(ZoneId.of("America/Sao_Paulo"))
                .withZoneSameInstant(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toInstant()
        )

        return@map DateFormat.getDateFormat(
            context
        ).format(calendar)
    }
    val email: MutableLiveData<String> = MutableLiveData("")
    val phone: MutableLiveData<String> = MutableLiveData("")
    val phoneWithCountryCode: MutableLiveData<String> = MutableLiveData("")
    /**
     * Maps each failing field to a string resource id; written only when a build fails, and reset
     * to an empty map by clearFieldMaps.
     */
    val errorMessages: MutableLiveData<EnumMap<FieldType, Int>> = MutableLiveData()
    val fieldFlags: MutableLiveData<EnumMap<FieldType, Boolean>> = MutableLiveData()

    /**
     * Both maps become fresh empty EnumMaps rather than null, so observers always receive a map.
     */
    fun clearFieldMaps() {
        errorMessages.setValue(EnumMap(FieldType::class.java))
        fieldFlags.setValue(EnumMap(FieldType::class.java))
    }

    fun clearFields() {
        name.setValue("")
        // Null, so formattedBirthday shows no date until one is picked again.
        birthdayMillis.setValue(null)
        email.setValue("")
        phone.setValue("")
        phoneWithCountryCode.setValue("")
    }

    fun fillFromPerson(person: BasicUserPerson) {
        name.setValue(person.fullName)
        email.setValue(person.user?.email)

        // A birthday matching neither yyyy-MM-dd nor yyyy-MM-ddTHH:mm:ss (or a null one) throws
        // here and is swallowed, leaving birthdayMillis unchanged.
        try {
            val dateParsed = DateUtils.parseDate(person.birthday, arrayOf("yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"))
            birthdayMillis.setValue(dateParsed.time)
        } catch (exception: Exception) {
            // ignore
        }

        // A number containing '+' is treated as already carrying its country code; any other
        // value, null included, goes to phone, and the other field keeps its earlier value.
        if (person.mobilePhone != null && person.mobilePhone!!.contains("+")) {
            phoneWithCountryCode.setValue(person.mobilePhone)
        } else {
            phone.setValue(person.mobilePhone)
        }
    }

    /**
     * Every check runs before the result is chosen, so errorMessages lists all failing fields at
     * once, not just the first.
     */
    fun buildAcceptJesusRequest(
        cellphone: String,
        selectedCountryCodeWithPlus: String,
        isCellphoneValid: Boolean,
        transmissionResourceUri: String,
        hasWhatsapp: Boolean
    ): Resource<AcceptJesus> {
        val errors = EnumMap<FieldType, Int>(FieldType::class.java)

        val nameStr = name.value ?: ""
        val nameField: Field = FullNameField(nameStr, FieldValidator())

        val emailStr = email.value ?: ""
        EmailField(emailStr, FieldValidator())

        val birthdayStr = formattedBirthday.value ?: ""
        // A missing birthday falls back to 0 ms so birthday can always be built; the blank-text
        // check below is what reports the date as missing.
        val birthDate = birthdayMillis.value ?: 0L
        val today = LocalDateValue()
        // Dividing by 1000 drops the milliseconds; the date is read in UTC, matching the UTC day
        // formattedBirthday displays.
        val birthday = LocalDateValue(LocalDateTime.ofEpochSecond(birthDate / 1000, 0, ZoneOffset.UTC))

        // Holds the validated full name, or Unit when the name field is invalid
        val fullName: Any? = try {
            nameField.validate()
        } catch (throwable: MandatoryFieldThrowable) {
            errors[FieldType.NAME] =
                R.string.live_detail_accept_jesus_msg_mandatory_field
            Unit
        } catch (throwable: InvalidFullNameThrowable) {
            errors[FieldType.NAME] =
                R.string.live_detail_accept_jesus_msg_name_invalid
            Unit
        }

        if (emailStr.isBlank()) {
            errors[FieldType.EMAIL] = R.string.live_detail_accept_jesus_msg_mandatory_field
        } else if (!CardNumberValidator.isValidEmail(emailStr)) {
            errors[FieldType.EMAIL] = R.string.live_detail_accept_jesus_msg_email_invalid
        }

        // The cellphone counts as entered only when longer than the country code prefix; e.g. with
        // "+55", "+55" alone (3 characters) is reported as mandatory, while "+5511987654321" goes
        // on to the isCellphoneValid check.
        if (!cellphone.isBlank() && cellphone.length > selectedCountryCodeWithPlus.length) {
            if (!isCellphoneValid) {
                errors[FieldType.CELLPHONE] = R.string.live_detail_accept_jesus_msg_cellphone_invalid
            }
        } else {
            errors[FieldType.CELLPHONE] = R.string.live_detail_accept_jesus_msg_mandatory_field
        }

        if (birthdayStr.isBlank()) {
            errors[FieldType.BIRTHDAY] = R.string.live_detail_accept_jesus_msg_mandatory_field
        } else if (!birthday.isBeforeDate(today)) {
            errors.put(
                FieldType.BIRTHDAY,
                R.string.live_detail_accept_jesus_msg_birthday_not_a_past_date
            )
        }

        if (fullName == null || fullName !is String) {
            Resource.Error("")
        }

        // The cast of fullName relies on a failed name check always adding a NAME error; on
        // success errorMessages keeps its previous value, so earlier errors stay until
        // clearFieldMaps is called.
        return if (errors.isEmpty()) {
            Resource.Processed(
                AcceptJesus(
                    fullName as String,
                    birthday,
                    cellphone,
                    emailStr,
                    transmissionResourceUri,
                    hasWhatsapp
                )
            )
        } else {
            errorMessages.setValue(errors)
            Resource.Error("")
        }
    }
}

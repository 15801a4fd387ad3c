/*
 * Holds the form state for adding a member to a meeting report and checks it before submission.
 * The view binds name, email and cellphone through ObservableFields and the birthday through a
 * LiveData of epoch milliseconds, from which formattedBirthday derives display text. validate
 * reads all of these and maps each failing field to a string resource id. It posts that map to
 * errors and returns whether the map is empty, and the caller uses that result to decide whether
 * to submit.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.content.Context
import android.text.format.DateFormat

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import analytics.CardNumberValidator
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.xmission.R

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.EnumMap

import util.datetime.LocalDateValue

class ReportCellMeetingRegisterAddMemberModel(
    private val context: Context,
    val memberStatus: ReportCellMeetingRegisterMemberStatus?
) {
    // stores which fields have errors and the message to be shown for each of them
    private val _errors = MutableLiveData<EnumMap<FieldType, Int>>()
    val errors: LiveData<EnumMap<FieldType, Int>> get() = _errors

    enum class FieldType {
        NAME, EMAIL, CELLPHONE, BIRTHDAY
    }

    val name = ObservableField("")
    val email = ObservableField("")
    val cellphone = ObservableField("")

    /**
     * Number, foreign flag and selected country code are stored together; in this class the
     * country code is read only by the length comparison in validate.
     */
    fun setCellphone(value: String, foreign: Boolean, selectedCountryCode: String) {
        this.cellphone.set(value)
        this.countryCode = selectedCountryCode
        this.foreign = foreign
    }

    private var foreign: Boolean = false
    val isForeign get() = foreign
    private var confirmed: Boolean = false
    /**
     * Reads true only when foreign is set as well as confirmed; the view model sends it as the
     * WhatsApp flag.
     */
    val isConfirmed get() = foreign && confirmed
    var photoData: String? = null
        private set

    fun setPhotoBase64(value: String) {
        // Prefixes the value with a JPEG data-URI header, so callers pass bare base64 without a
        // prefix of their own.
        photoData = "data:image/jpeg;base64,$value"
    }

    private var countryCode = ""

    val birthday = MutableLiveData<Long?>(null)

    fun setConfirmed(value: Boolean) {
        this.confirmed = value
    }

    val formattedBirthday: LiveData<String> = Transformations.map(birthday) {
        if (it == null) {
            ""
        } else {
            // reads the picked instant in the Sao Paulo zone, takes its UTC date and formats the start of that day
            @Suppress("JoinDeclarationAndAssignment")
            val date = Date.from(
                Instant.ofEpochMilli(it)
                    .atZone(ZoneId.of("America/Sao_Paulo"))
                    .withZoneSameInstant(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                    .toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
            )
            // For 0 ms the instant is 1970-01-01T00:00Z, so the UTC date is 1970-01-01, and
            // midnight of that date in the device zone is formatted with the device's locale date
            // format.
            DateFormat.getDateFormat(context).format(date)
        }
    }

    fun validate(): Boolean {
        val errors = EnumMap<FieldType, Int>(FieldType::class.java)

        val name = name.get() ?: ""
        // Birthday presence comes from formattedBirthday, and Transformations.map keeps that value
        // current only while something observes it; with no observer it reads as empty here.
        val birthday = formattedBirthday.value ?: ""
        val email = this.email.get() ?: ""
        val cellphone = this.cellphone.get() ?: ""

        val birthdayLong = this.birthday.value ?: 0
        val defaultDate = LocalDateValue()
        // Milliseconds are cut down to whole seconds and read as UTC: 86_400_000 gives
        // 1970-01-02T00:00, and a null birthday gives the epoch itself.
        val defaultDateTime = LocalDateTime.ofEpochSecond(birthdayLong / 1000, 0, ZoneOffset.UTC)
        val birthDateValue = LocalDateValue(defaultDateTime)

        if (name.isBlank()) {
            errors[FieldType.NAME] = R.string.live_detail_accept_jesus_msg_mandatory_field
        } else if (!CardNumberValidator.isValidName(name)) {
            errors[FieldType.NAME] = R.string.live_detail_accept_jesus_msg_name_invalid
        }

        // Checked only when a birthday is shown; any birth date that isBeforeDate does not place
        // before a fresh LocalDateValue() is flagged.
        if (!birthday.isBlank() && !birthDateValue.isBeforeDate(defaultDate)) {
            errors[FieldType.BIRTHDAY] =
                R.string.live_detail_accept_jesus_msg_birthday_not_a_past_date
        }

        if (!email.isBlank() && !CardNumberValidator.isValidEmail(email)) {
            errors[FieldType.EMAIL] =
                R.string.report_cell_meeting_register_add_member_email_invalid
        }

        if (!cellphone.isBlank() && cellphone.length > countryCode.length && !foreign) {
            errors[FieldType.CELLPHONE] =
                R.string.report_cell_meeting_register_add_member_cellphone_invalid
        }

        // postValue lets validate run off the main thread; observers get the map on a later
        // main-thread pass, while the boolean result is returned at once.
        _errors.postValue(errors)

        return errors.isEmpty()
    }
}

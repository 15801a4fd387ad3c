/*
 * Models one ticket in a purchase flow: its info fields, its position for the order label, and a
 * flag saying whether the session user's profile may prefill fields. fillUserData walks the fields
 * and copies profile values into those whose question origin matches, then clears the flag.
 * hasUserDataFields reports whether any field has a known origin while the flag is still set, so
 * it turns false after a fill. areFieldsValid runs every field's validation.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import analytics.SessionManager
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.xmission.R
import util.datetime.DateValue
import event.model.EventTicketType
import org.apache.commons.lang.time.DateFormatUtils
import org.apache.commons.lang.time.DateUtils
import ticket.checkout.analytics.UseInformationTracker

class EventTicketPurchaseModel(
    entity: EventTicketType,
    startSaleDate: DateValue?,
    val ticketIndex: Int,
    private val useMyInformation: UseInformationTracker,
    val infoFields: List<FieldModel>?,
    canFillUserDataLiveData: MutableLiveData<Boolean?>
) : EventTicketTypeModel(entity, startSaleDate) {

    /**
     * Constant names are compared in lowercase with question origins, so USER_BIRTH_DATE matches
     * "user_birth_date".
     */
    enum class QuestionOrigin {
        USER_NAME,
        USER_EMAIL,
        USER_CPF,
        USER_RG,
        USER_GENDER,
        USER_BIRTH_DATE,
        USER_PHONE;
    }

    /**
     * The caller sets ticketNumber and totalTickets, and buildOrderLabel reads them as the two
     * format arguments.
     */
    var ticketNumber: Int = 0
    var totalTickets: Int = 0

    /**
     * The given LiveData instance is kept as is, so a value posted here is seen by everything
     * holding the same instance.
     */
    val canFillUserData: MutableLiveData<Boolean?> = canFillUserDataLiveData

    fun fillUserData() {
        val userPerson = SessionManager.instance.basicUserPerson
        // Tracks a 1-based position, so ticketIndex 0 is reported as 1. This happens even when no
        // session user exists.
        useMyInformation.trackIndex(ticketIndex + 1)

        // With no session user no field changes, but the flag is still cleared below.
        userPerson?.let { user ->
            infoFields?.forEach { field ->
                when (field) {
                    is DocumentFieldModel -> {
                        // Both the field type and the question origin must match. A NAME field
                        // with another origin stays untouched.
                        when (field.type) {
                            EventTicketInfoFieldEnumChoiceModel.NAME -> {
                                if (field.entity.question?.origin == QuestionOrigin.USER_NAME.name.lowercase()) {
                                    field.textValue.set(user.fullName)
                                }
                            }
                            EventTicketInfoFieldEnumChoiceModel.EMAIL -> {
                                if (field.entity.question?.origin == QuestionOrigin.USER_EMAIL.name.lowercase()) {
                                    field.textValue.set(user.getUser()?.email)
                                }
                            }
                            EventTicketInfoFieldEnumChoiceModel.CPF -> {
                                if (field.entity.question?.origin == QuestionOrigin.USER_CPF.name.lowercase()) {
                                    field.textValue.set(user.cpf)
                                }
                            }
                            // RG fields are skipped. return@forEach moves on to the next field
                            // rather than leaving the loop.
                            EventTicketInfoFieldEnumChoiceModel.RG -> return@forEach
                            else -> {
                                // Other document types are filled only for the literal origins
                                // user_address and user_church. These origins are not in
                                // QuestionOrigin.
                                if (field.entity.question?.origin == "user_address") {
                                    if (user.location != null) {
                                        field.textValue.set(user.getLocation()?.getFullAddress())
                                    }
                                } else if (field.entity.question?.origin == "user_church") {
                                    if (user.tertiaryGroup != null) {
                                        field.textValue.set(user.getTertiaryGroup()?.getName())
                                    }
                                }
                            }
                        }
                        return@forEach
                    }
                    is ChoiceFieldModel -> {
                        if (field.entity.question?.origin == QuestionOrigin.USER_GENDER.name.lowercase()) {
                            // Any non-blank gender other than "male" selects index 1. A null,
                            // blank or "male" gender selects index 0.
                            if (user.gender?.isNotBlank() == true && user.gender != "male") {
                                field.selectIndex(1)
                            } else {
                                field.selectIndex(0)
                            }
                        }
                    }
                    is TextFieldModel -> {
                        if (field.entity.question?.origin == QuestionOrigin.USER_BIRTH_DATE.name.lowercase()) {
                            // Accepts either a date or a date-time. For example, "1990-05-17"
                            // becomes "17/05/1990". DateUtils.parseDate throws ParseException when
                            // neither pattern matches.
                            user.birthday?.let { birthDay ->
                                val dateValue = DateUtils.parseDate(
                                    birthDay,
                                    arrayOf("yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
                                )
                                field.textValue.set(DateFormatUtils.format(dateValue, "dd/MM/yyyy"))
                            }
                        }
                    }
                    is PhoneFieldModel -> {
                        if (field.entity.question?.origin == QuestionOrigin.USER_PHONE.name.lowercase()) {
                            // A mobile number is preferred over the other phone. The field is left
                            // alone when both are null.
                            val phone = user.mobilePhone ?: user.phone
                            if (phone != null) {
                                field.setPhone(phone)
                            }
                        }
                    }
                }
            }
        }
        // Posted asynchronously, so hasUserDataFields called immediately afterwards may still see
        // the old value.
        canFillUserData.postValue(false)
    }

    fun buildOrderLabel(context: Context): String {
        val application = context.applicationContext
        val res = application.resources
        return res.getString(
            R.string.event_ticket_purchase_item_order,
            ticketNumber,
            totalTickets
        )
    }

    /** Validates every field and returns true only if all of them are valid */
    fun areFieldsValid(): Boolean {
        // A ticket with no info fields counts as valid.
        infoFields ?: return true

        // map runs validate on every field instead of stopping at the first failure, so each
        // invalid field shows its own error.
        val validations = infoFields.map { infoField ->
            infoField.validate()
        }

        return validations.all { it }
    }

    fun hasUserDataFields(): Boolean {
        val originList = mutableListOf<String>()
        // The list holds only the enum origins. Fields with the user_address or user_church origin
        // therefore never make this return true on their own.
        QuestionOrigin.values().forEach {
            originList.add(it.name.lowercase())
        }

        val hasDataFields = infoFields?.find {
            it.entity.question?.origin in originList
        } != null
        // A null flag is treated as false.
        val eligibility = canFillUserData.value ?: false

        return hasDataFields && eligibility
    }
}

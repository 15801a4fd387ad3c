/*
 * Drives the add-member screen by owning the form model, exposing a navigation LiveData of option
 * and message pairs that the screen reacts to, and submitting the form through
 * AddNewMemberToCellUseCase. The user-action methods post options such as ADD_PHOTO or
 * SEARCH_MEMBER. addMember validates the form, posts ADD_REQUEST_PROCESSING, then calls the use
 * case in an IO coroutine and posts either PROCESSED or ERROR. A successful call stores the
 * returned CellMember, which cellMemberUI then wraps for the caller.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus

import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import util.datetime.LocalDateValue

class ReportCellMeetingRegisterAddMemberViewModel(
    application: Application,
    val memberStatus: ReportCellMeetingRegisterMemberStatus?,
    val meeting: ReportCellMeetingUI?,
    private val addMemberUseCase: AddNewMemberToCellUseCase
) : AndroidViewModel(application) {
    /**
     * Null until a successful add, when the IO coroutine writes it.
     */
    private var cellMember: CellMember? = null
    /**
     * Null until an add has succeeded, and also whenever memberStatus is absent; the flag passed
     * to the UI model is always true.
     */
    val cellMemberUI: ReportCellMeetingRegisterCellMemberUI?
        get() {
            return if (this.cellMember != null && this.memberStatus != null) {
                ReportCellMeetingRegisterCellMemberUI(
                    this.cellMember!!, true, this.memberStatus
                )
            } else null
        }

    val memberRealName get() = this.memberStatus?.realName

    var model = ReportCellMeetingRegisterAddMemberModel(application.applicationContext, memberStatus)
        private set
    /**
     * Starts at IDLE; the second element carries a message only with ADD_REQUEST_ERROR and is null
     * for every other option.
     */
    val navigation = MutableLiveData(Pair(ReportCellMeetingRegisterAddMemberNavigationOption.IDLE, null as String?))

    fun onBindFields() {
        navigation.postValue(
            Pair(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_MEMBER_BIND_FIELDS, null)
        )
    }

    fun onAddPhoto() {
        navigation.postValue(Pair(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_PHOTO, null))
    }

    fun onSearchMember() {
        navigation.postValue(Pair(ReportCellMeetingRegisterAddMemberNavigationOption.SEARCH_MEMBER, null))
    }

    fun addMember() {
        // A failed validation posts nothing here; the screen learns about field errors through
        // model.errors.
        if (!model.validate()) return

        navigation.postValue(Pair(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSING, null))

        // Uses the same seconds-from-milliseconds conversion as validate, so a missing birthday
        // becomes 1970-01-01T00:00 UTC.
        val defaultDateTime = LocalDateTime.ofEpochSecond(
            (model.birthday.value ?: 0) / 1000,
            0,
            ZoneOffset.UTC
        )
        val birthDateValue = LocalDateValue(defaultDateTime)

        CoroutineScope(Dispatchers.IO).launch {
            val status = model.memberStatus
            // The use case is called only when both the model's member status and the meeting are
            // present.
            if (status != null && meeting != null) {
                // cellMemberUid takes the status's realName or an empty string, and the cellphone
                // is sent only when the model is foreign, otherwise as an empty string.
                val result = addMemberUseCase.addNewMember(
                    cellUid = meeting.cellUri,
                    cellMemberUid = status.realName ?: "",
                    name = model.name.get() ?: "",
                    dateOfBirth = birthDateValue.timeSection,
                    email = model.email.get() ?: "",
                    cellPhone = if (model.isForeign) model.cellphone.get() ?: "" else "",
                    isCellPhoneWhatsapp = model.isConfirmed,
                    photo = model.photoData
                )

                (result as? Result.Success)?.run {
                    // The member is stored before PROCESSED is posted, so an observer reacting to
                    // that option can already read cellMemberUI.
                    cellMember = data
                    navigation.postValue(Pair(ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSED, null))
                }

                (result as? Result.Error)?.run {
                    // A null error message is replaced by the literal text Error.
                    navigation.postValue(
                        Pair(
                            ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_ERROR,
                            errorMessage ?: "Error"
                        )
                    )
                }
            }
        }
    }
}

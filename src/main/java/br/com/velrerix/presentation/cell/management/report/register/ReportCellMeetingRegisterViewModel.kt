/*
 * Builds the state behind a screen for reporting a cell meeting, in two loading steps that share
 * state. First a meeting card is taken from the caller or fetched by meetingId into cellMeeting.
 * Then the cell is fetched into _detailState, where its participants and visitors sit in mutable
 * LiveData lists, pre-ticked when the card already names them. The edit methods change those lists
 * in place. registerMeeting then sends the ticked and accepted members with the observation and
 * contribution, and publishes the card merged with the server's reply. Every method here that
 * reads the register state does nothing until the cell step has succeeded.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import app.livedata.Event
import app.livedata.postCurrentValue
import app.livedata.setCurrentValue
import util.datetime.padTwoDigits
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMaterialUI
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterNavigationOption.IDLE
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus.PARTICIPANT
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus.VISITOR
import br.com.velrerix.xmission.R
import cell.usecase.DeleteCellMembership
import cell.usecase.GetCell
import cell.usecase.GetCellMeeting
import cell.usecase.ReportCellMeeting
import belbevan.CellMeetingRegisterState
import data.response.Response as Response2
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When ui is null the card is fetched by meetingId. Otherwise meetingId is not read by the shown
 * code, because registerMeeting takes the id from the card.
 */
class ReportCellMeetingRegisterViewModel constructor(
    ui: ReportCellMeetingUI?,
    private val meetingId: Int,
    private val viewCellUseCase: GetCell,
    private val reportCellMeetingUseCase: ReportCellMeeting,
    private val viewCellMeetingUseCase: GetCellMeeting,
    private val removeCellMembershipUseCase: DeleteCellMembership,
    application: Application
) :
    AndroidViewModel(application), RetryClickListener {

    /**
     * Holds the meeting card. fetchCellDetail reads its cellId, participants, visitors,
     * observation and contribution, and registerMeeting copies it after a successful report.
     */
    private val cellMeeting = MutableLiveData<ReportCellMeetingUI>()

    /**
     * Starts empty. The methods that use it cast its data to CellMeetingRegisterState, and the
     * safe calls leave them without effect while that cast gives null.
     */
    private val _detailState = MutableLiveData(Response2.empty<CellMeetingRegisterState>())

    /**
     * Wrapped in Event and starts at IDLE, so each navigation option is delivered as a separate
     * event.
     */
    private val _navigationOption = MutableLiveData(Event(IDLE))

    /**
     * Carries the card rebuilt from the server's reply after registerMeeting.
     */
    private val registerState = MutableLiveData<Response2<ReportCellMeetingUI>>()
    /**
     * Participant and visitor removals report on separate streams, so the UI can tell which list a
     * result belongs to.
     */
    private val participantMembershipState = MutableLiveData<Event<Response2<Any>>>()
    private val visitorMembershipState = MutableLiveData<Event<Response2<Any>>>()

    fun getRegisterState(): LiveData<Response2<ReportCellMeetingUI>> = registerState

    init {
        // Loading starts as soon as the view model is built, so callers never have to start it.
        loadCellMeeting(ui)
    }

    fun navigateTo(status: ReportCellMeetingRegisterNavigationOption) {
        // postValue lets this be called from any thread; the value reaches observers on the main
        // thread.
        _navigationOption.postValue(Event(status))
    }

    fun fetchMeetingDetail() {
        // Set before the coroutine starts, so observers see loading at once.
        _detailState.value = Response2.loading()

        CoroutineScope(Main).launch {

            when(val response = viewCellMeetingUseCase.getCellMeeting(meetingId)){
                is Result.Success -> {

                    val meeting = response.data

                    val hourSimple = padTwoDigits(meeting.date.hour)
                    val weekDay = meeting.date.weekdayName
                    val dayHour = meeting.date.toString()
                    val dayAndWeek =
                        "$weekDay, ${meeting.date.hour}h".replace("-feira", "")
                    // The epoch milliseconds become a Calendar for realDate.
                    val date = Date(meeting.date.toEpochMillis())
                    val calendar = Calendar.getInstance().apply {
                        time = date
                    }
                    // Despite the name, this holds the date as a year-month-day string, which
                    // fills normalDate.
                    val weekNumber = meeting.date.format("yyyy-MM-dd")
                    // Takes the second-to-last path segment, so "x/42/y" gives "42". A segment
                    // that is not a number becomes cellId 0 further down.
                    val cellIdString = meeting.cellUri.substringBeforeLast("/").substringAfterLast("/")

                    val mainCardState = ReportCellMeetingUI(
                        id = meeting.id,
                        title = getFormattedString(
                            R.string.report_cell_meeting_hint_meeting_day_hour,
                            dayHour,
                            dayAndWeek
                        ),
                        realDate = calendar,
                        meetingDay = hourSimple,
                        meetingDayOfWeek = weekDay,
                        normalDate = weekNumber,
                        formattedDate = dayHour,
                        isReported = meeting.isReported,
                        isCanceled = meeting.isCanceled,
                        colorHighlight = if (meeting.isCanceled) R.color.on_surface_variant else R.color.secondary,
                        formattedLocation = meeting.formattedLocation,
                        formattedDayHour = dayAndWeek,
                        participants = meeting.participants.map {
                            // A null photo becomes an empty string. Visitors below are mapped the
                            // same way.
                            ReportCellMeetingMemberUI(
                                memberId = it.id,
                                name = it.name,
                                photo = it.photo.orEmpty()
                            )
                        },
                        visitors = meeting.visitors.map {
                            ReportCellMeetingMemberUI(
                                memberId = it.id,
                                name = it.name,
                                photo = it.photo.orEmpty()
                            )
                        },
                        material = meeting.material?.run {
                            // A meeting without material keeps material as null.
                            ReportCellMeetingMaterialUI(
                                name = name,
                                url = url,
                                theme = theme,
                                resourceUri = resourceUri
                            )
                        },
                        cancelReasonDisplay = meeting.cancelReasonDisplay,
                        cancelReasonText = meeting.cancelReasonText,
                        observation = meeting.observation.orEmpty(),
                        contribution = meeting.contribution,
                        cellId = try { cellIdString.toInt() } catch (e: Throwable) { 0 },
                        cellUri = meeting.cellUri,
                        cellName = ""
                    )

                    // The card must be stored before fetchCellDetail, which reads the cell id and
                    // the ticked member ids from it.
                    cellMeeting.value = mainCardState

                    // Chains the cell fetch, which sets _detailState to loading again until the
                    // cell arrives.
                    fetchCellDetail()
                }
                is Result.Error -> {
                    // The error type's name becomes the message.
                    _detailState.value = Response2.error(Throwable(response.type.name))
                }
            }
        }
    }

    fun getDetailState(): LiveData<Response2<CellMeetingRegisterState>> {
        return _detailState
    }

    fun getNavigationOption(): LiveData<Event<ReportCellMeetingRegisterNavigationOption>> {
        return _navigationOption
    }

    fun getCellMeeting(): LiveData<ReportCellMeetingUI> {
        return cellMeeting
    }

    fun getParticipantMembershipState(): LiveData<Event<Response2<Any>>> {
        return participantMembershipState
    }

    fun getVisitorMembershipState(): LiveData<Event<Response2<Any>>> {
        return visitorMembershipState
    }

    fun registerMeeting() {
        // This local id shadows the constructor's meetingId, so the card's id is the one reported.
        val meetingId = cellMeeting.value?.id
        val cellDetail = _detailState.value?.data as? CellMeetingRegisterState

        // Returns without any state change if the card or the cell state has not loaded yet.
        if (meetingId == null || cellDetail == null) {
            return
        }

        // The ticked members are reported as present, and those ticked as accepting Jesus as such.
        val checkedMembers = cellDetail.checkedMembers
        val acceptedJesusMembers = cellDetail.acceptedMembers

        registerState.value = Response2.loading()

        viewModelScope.launch {
            val mainContext = Main

            withContext(mainContext) {
                // Sends only the cellMember of each entry, plus the observation and contribution
                // held in the register state.
                when (val response = reportCellMeetingUseCase.reportMeeting(meetingId.toInt(), checkedMembers.map { it.cellMember }, acceptedJesusMembers.map { it.cellMember }, cellDetail.observation, cellDetail.contribution)) {
                    is Result.Success -> {
                        // The card was non-null at the check above, and no shown code clears
                        // cellMeeting afterwards.
                        val updatedCard = cellMeeting.value!!

                        val meeting = response.data

                        val isCanceled = meeting.isCanceled
                        val isReported = meeting.isReported
                        val observation = meeting.observation.orEmpty()
                        val contribution = meeting.contribution

                        val visitors = meeting.visitors.map { ReportCellMeetingMemberUI(it.id, it.name, it.photo.orEmpty()) }
                        val participants = meeting.participants.map { ReportCellMeetingMemberUI(it.id, it.name, it.photo.orEmpty()) }

                        // copy keeps the title, dates, location and other card fields, and
                        // replaces only what the reply returns.
                        val ui = updatedCard.copy(
                            isReported = isReported,
                            isCanceled = isCanceled,
                            participants = participants,
                            visitors = visitors,
                            observation = observation,
                            contribution = contribution
                        )

                        registerState.value = Response2.success(ui)
                    }
                    is Result.Error -> {
                        // The server's error message becomes the error shown to the UI.
                        registerState.value = Response2.error(Throwable(response.errorMessage))
                    }
                }
            }
        }
    }

    fun removeCellMembership(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {

        // Any status other than PARTICIPANT reports on the visitor stream.
        val sendResponse = if (member.status == PARTICIPANT) {
            participantMembershipState
        } else {
            visitorMembershipState
        }

        //notify ui that operation is running
        sendResponse.value = Event(Response2.loading())

        // Success is reported before the row is removed from the list.
        CoroutineScope(Main).launch {

            // Deletes by the membership id, not the member id.
            when (val response = removeCellMembershipUseCase.deleteCellMembership(member.cellMember.membershipId.toInt())) {
                is Result.Success -> {
                    sendResponse.value = Event(Response2.success(response))

                    val cellDetail = _detailState.value?.data as? CellMeetingRegisterState

                    if(member.status == PARTICIPANT){
                        // position must still index this member in its list; an index out of range
                        // throws inside the coroutine.
                        cellDetail?.participants?.value?.removeAt(position)
                        // Follows each in-place change to a list, as in the other edit methods.
                        cellDetail?.participants?.setCurrentValue()
                    } else {
                        cellDetail?.visitors?.value?.removeAt(position)
                        cellDetail?.visitors?.setCurrentValue()
                    }
                }
                is Result.Error -> {
                    // A failed removal reports an error with an empty message.
                    sendResponse.value = Event(Response2.error(Throwable("")))
                }
            }
        }
    }

    fun updateVisitor(member: ReportCellMeetingRegisterCellMemberUI) {

        val details = _detailState.value?.data as? CellMeetingRegisterState

        details?.visitors?.value?.run {
            // The index is looked up before markEdited runs, so the lookup compares the member as
            // it was. A member not in the list gives -1, and set then throws.
            val position = indexOf(member)
            member.markEdited()
            details.visitors.value?.set(position, member)
            details.visitors.setCurrentValue()
        }
    }

    fun updateMember(member: ReportCellMeetingRegisterCellMemberUI, position: Int) {

        val detailState = _detailState.value?.data as? CellMeetingRegisterState

        /**
         * The accepted-Jesus action: the member came and accepted Jesus
         */
        member.isChecked = true
        // Accepting also ticks the member as present, so registerMeeting reports the member in
        // both lists.
        member.isAccepted = true

        // position must index the list that matches the member's status.
        if (member.status == PARTICIPANT) {
            detailState?.participants?.value?.set(position, member)
            detailState?.participants?.setCurrentValue()
        } else {
            detailState?.visitors?.value?.set(position, member)
            detailState?.visitors?.setCurrentValue()
        }
    }

    override fun onRetryClick() {
        // Retries with the current card: if one is held, only the cell is fetched again; otherwise
        // the whole meeting is.
        loadCellMeeting(getCellMeeting().value)
    }

    /**
     * status is compared with PARTICIPANT.realName; any other string adds a visitor.
     */
    fun addMember(member: ReportCellMeetingRegisterCellMemberUI, status: String) {

        val detailState = _detailState.value?.data as? CellMeetingRegisterState

        /**
         * Verifica se o membro já não existe na lista
         */
        val membershipExists = detailState?.participants?.value?.find { it.cellMember.id == member.cellMember.id }
            ?: detailState?.visitors?.value?.find { it.cellMember.id == member.cellMember.id }

        /**
         * Se o membro já existe no encontro, não adiciona novamente
         */
        if (membershipExists != null) {
            // A duplicate is matched by cellMember.id across both lists, so a member who is
            // already a participant is not added again as a visitor.
            return
        }

        if (status == PARTICIPANT.realName) {
            // New members go to the top of the list. With no register state loaded, nothing is
            // added.
            detailState?.participants?.value?.add(0, member)
            detailState?.participants?.postCurrentValue()
        } else {
            detailState?.visitors?.value?.add(0, member)
            detailState?.visitors?.postCurrentValue()
        }
    }

    fun fetchCellDetail() {

        // Loading replaces any earlier register state, so edits made before a retry are dropped.
        _detailState.value = Response2.loading()

        CoroutineScope(Main).launch {
            // With no card held, or a cell id that did not parse, the cell is requested with id 0.
            when (val response = viewCellUseCase.getCell(cellMeeting.value?.cellId ?: 0)) {
                is Result.Success -> {

                    // Ids already on the meeting card decide which cell members start ticked.
                    val participantsIds = cellMeeting.value?.participants?.map { it.memberId }
                    val visitorsIds = cellMeeting.value?.visitors?.map { it.memberId }

                    val cell = response.data

                    val participants = cell.participants.map {
                        ReportCellMeetingRegisterCellMemberUI(
                            cellMember = it,
                            isChecked = participantsIds?.contains(it.id) ?: false,
                            status = PARTICIPANT,
                            isEdited = false
                        )
                    }

                    // Each list gets its own MutableLiveData over a mutable list, which the edit
                    // methods change in place.
                    val participantsList = MutableLiveData(participants.toMutableList())

                    val visitors = cell.visitors.map {
                        ReportCellMeetingRegisterCellMemberUI(
                            cellMember = it,
                            isChecked = visitorsIds?.contains(it.id) ?: false,
                            status = VISITOR,
                            isEdited = false
                        )
                    }

                    val visitorsList = MutableLiveData(visitors.toMutableList())

                    val observation = cellMeeting.value?.observation.orEmpty()
                    // A card without a contribution starts at zero in the default currency.
                    val contribution = cellMeeting.value?.contribution ?: Money(0.0, Money.defaultCurrency())

                    val detailState = CellMeetingRegisterState(
                        cell,
                        participantsList,
                        visitorsList,
                        observation = observation,
                        contribution = contribution
                    )

                    _detailState.value = Response2.success(detailState)
                }
                is Result.Error -> {
                    _detailState.value = Response2.error(Throwable(response.type.name))
                }
            }
        }
    }

    fun loadCellMeeting(
        ui: ReportCellMeetingUI?
    ) {
        // A card given by the caller skips the meeting fetch.
        if (ui != null) {
            // Set at once, so fetchCellDetail already reads this card.
            cellMeeting.value = ui

            fetchCellDetail()
        } else {
            fetchMeetingDetail()
        }
    }
}

/*
 * Loads one event by id and exposes its loading, success or error state, plus share progress, as
 * LiveData. User actions become NavigationEvent values for the UI to act on. Loading starts in
 * init and runs again on retry. Actions that need event data read the latest value of state, so
 * they only carry data once a load has succeeded. siteData and contactData are derived from the
 * navigation stream and follow each new event. The ViewModel hands itself to EventDetailModel and,
 * as BuyerInfoCallback, turns the contact callbacks into navigation events.
 */
package br.com.velrerix.presentation.event.pages.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RetryClickListener
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.presentation.event.model.BuyerInfoCallback
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.model.EventOptionModel
import br.com.velrerix.presentation.event.model.ScheduleDayModel
import event.model.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.response.Response
import share.ShareContent
import app.usecase.share.ShareUseCase
import app.usecase3.EventHolder
import app.usecase3.GetEventUseCase

class EventDetailViewModel constructor(
    val eventId: Int,
    private val viewEventUseCase: GetEventUseCase,
    private val getUserUseCase: CurrentUserMapper,
    private val shareUseCase: ShareUseCase,
    private val passEventToPurchaseUseCase: EventHolder
) : ViewModel(), BuyerInfoCallback, RetryClickListener {
    private val _state = MutableLiveData<Response<EventDetailModel>>()
    val state: LiveData<Response<EventDetailModel>> = _state

    /**
     * This holds only the latest navigation. Each post replaces the previous one until
     * resetNavigation posts IDLE.
     */
    private val _navigation = MutableLiveData<NavigationEvent>()
    val navigation: LiveData<NavigationEvent> = _navigation

    private val mutableShareState = MutableLiveData<Response<Any>>()
    val shareState: LiveData<Response<Any>> = mutableShareState
    private val shareSection = ShareSection.EVENT

    /**
     * This runs before siteData and contactData below are initialised. That works only because
     * fetchData touches _state alone, which is declared above.
     */
    init {
        fetchData()
    }

    /**
     * This holds the payload of the latest navigation event when it is an EventOptionModel, and
     * null otherwise, including after an IDLE reset. As a mapped LiveData it updates only while it
     * has an active observer.
     */
    val siteData : LiveData<EventOptionModel?> = Transformations.map(_navigation) {
        it.data as? EventOptionModel
    }

    val contactData : LiveData<ScheduleDayModel?> = Transformations.map(_navigation) {
        it.data as? ScheduleDayModel
    }

    /**
     * postValue makes this callable from any thread. If several events are posted before the main
     * thread runs, observers see only the last one.
     */
    fun postNavigation(option: EventDetailNavigationOptions, d: Any?) {
        _navigation.postValue(NavigationEvent(option, d))
    }

    fun openEventSite() {
        val option = EventDetailNavigationOptions.ACCESS_EVENT_SITE
        val data = state.value?.data?.entity?.eventUrl
        postNavigation(option, data)
    }
    fun openSite() {
        val option = EventDetailNavigationOptions.ACCESS_SITE
        // The subtitle is read from the last payload shown in siteData. It is null unless an
        // EventOptionModel navigation happened first.
        val data = siteData.value?.subtitle
        postNavigation(option, data)
    }
    fun resetNavigation() {
        postNavigation(EventDetailNavigationOptions.IDLE, null)
    }

    fun purchaseTicket() {
        // A null current user counts as not logged in and selects the failure option instead of
        // TICKET_PURCHASE.
        val user = getUserUseCase.getCurrentUser()

        if (user != null) postNavigation(EventDetailNavigationOptions.TICKET_PURCHASE, null)
        else postNavigation(EventDetailNavigationOptions.TICKET_PURCHASE_FAIL_USER_NOT_LOGGED_IN, null)
    }

    fun openMap() {
        // This is null while nothing has loaded or the state holds no data. The OPEN_MAP event is
        // still posted with a null payload.
        val data = (state.value?.data as? EventDetailModel)?.mapUri
        postNavigation(EventDetailNavigationOptions.OPEN_MAP, data)
    }

    fun addToCalendar() {
        val data = state.value?.data as? EventDetailModel
        postNavigation(EventDetailNavigationOptions.CALENDAR, data)
    }

    fun purchaseEvent(event: Event) {
        passEventToPurchaseUseCase.setEvent(event)
    }

    fun share() {
        // Loading is posted before the coroutine starts, so observers see progress at once, and
        // the success or error result replaces it later.
        mutableShareState.postValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val sectionType = shareSection.value
            val description = (state.value?.data as? EventDetailModel)?.description
            // The description comes from the loaded event, or null if nothing is loaded. The share
            // content is still built from eventId alone.
            val content = ShareContent(eventId, null, sectionType, null, description)
            val response = shareUseCase.share(content)

            when (response) {
                is Result.Success -> mutableShareState.postValue(Response.success(response.data))
                is Result.Error -> mutableShareState.postValue(Response.error(Throwable("")))
            }
        }
    }

    /**
     * Each contact callback posts its string as the payload of a fixed navigation option.
     */
    override fun setName(phone: String) {
        postNavigation(EventDetailNavigationOptions.PHONE_CALL, phone)
    }

    override fun setAddress(phone: String) {
        postNavigation(EventDetailNavigationOptions.OPEN_WHATSAPP_CHAT, phone)
    }

    override fun setPhone(url: String) {
        postNavigation(EventDetailNavigationOptions.OPEN_URL, url)
    }

    override fun setDocument(email: String) {
        postNavigation(EventDetailNavigationOptions.SEND_EMAIL, email)
    }

    override fun onRetryClick() {
        fetchData()
    }

    fun fetchData() {
        // Loading is posted first, so a retry after an error shows progress again before the
        // result arrives.
        _state.postValue(Response.loading())

        viewModelScope.launch(Dispatchers.IO) {
            when (val responsePromotions = viewEventUseCase.getEvent(eventId)) {
                is Result.Success -> _state.postValue(Response.success(EventDetailModel(responsePromotions.data, this@EventDetailViewModel)))
                is Result.Error -> _state.postValue(Response.error(Throwable("")))
            }
        }
    }
}

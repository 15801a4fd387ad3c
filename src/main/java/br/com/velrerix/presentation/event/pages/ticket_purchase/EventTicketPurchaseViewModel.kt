/*
 * Runs a three-page ticket purchase flow for one event: ticket selection, per-ticket information
 * and payment. At construction it reads the event from the event holder, wraps each ticket type in
 * a selection model and loads the current user. The ticket type list is the single source for the
 * derived LiveData values: per-ticket purchase models, selected quantities, total price and its
 * text. navigate checks that state before moving to the next page, and buyTicket turns the
 * per-ticket purchase models into transaction inputs for the purchase use case.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

import analytics.PurchaseMapper
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentErrorThrowable
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import br.com.velrerix.domain.usecase.user.UnlockResult as UserUnlock
import br.com.velrerix.presentation.event.model.ChoiceFieldModel
import br.com.velrerix.presentation.event.model.ChoiceItem
import br.com.velrerix.presentation.event.model.DocumentFieldModel
import br.com.velrerix.presentation.event.model.EventDetailModel
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldEnumChoiceModel
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldFileModel
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel
import br.com.velrerix.presentation.event.model.EventTransactionModel
import br.com.velrerix.presentation.event.model.FieldModel
import br.com.velrerix.presentation.event.model.TextFieldModel
import br.com.velrerix.presentation.event.model.TicketQuantityModel
import br.com.velrerix.presentation.event.model.TicketTypeSelectionModel
import br.com.velrerix.presentation.paymentnew.model.PaymentModelSelection
import event.model.EventTransactionTicketAdditionalInfoInput
import event.model.EventTransactionTicketInput
import app.usecase3.EventHolder
import app.usecase3.SubmitEventUseCase
import app.usecase3.UploadFileUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.livedata.postCurrentValue
import payment2.PaymentRequest
import data.response.Resource
import data.response.Response
import tracking.ExceptionHelper
import tracking.PurchaseHelper
import app.user.User
import ticket.checkout.analytics.UseInformationTracker
import java.math.BigDecimal

class EventTicketPurchaseViewModel(
    val uploadEventTicketInfoFieldFileUseCase: UploadFileUseCase,
    val buyTicketUseCase: SubmitEventUseCase,
    private val getUserUseCase: CurrentUserMapper,
    private val unlockUserUseCase: UserTokenUseCase,
    private val passEventToPurchaseUseCase: EventHolder,
    application: Application,
) : AndroidViewModel(application), PaymentModelSelection {
    private val _ticketTypeList = MutableLiveData<List<TicketTypeSelectionModel>>()

    val ticketTypes: LiveData<List<TicketTypeSelectionModel>> = _ticketTypeList

    private val ticketInfoFields = MutableLiveData<List<FieldModel>>()

    private val navigationState = MutableLiveData<EventTicketPurchaseNavigationEvent>()

    val navigation: LiveData<EventTicketPurchaseNavigationEvent> = navigationState

    private val eventState = MutableLiveData<EventDetailModel>()

    val event: LiveData<EventDetailModel> = eventState

    private val purchaseStatus = MutableLiveData<Response<EventTransactionModel>>()

    val purchaseStatusLiveData: LiveData<Response<EventTransactionModel>> = purchaseStatus

    private val uploadStatus = MutableLiveData<Response<Any?>>()

    val uploadStatusLiveData: LiveData<Response<Any?>> = uploadStatus

    val userData = MutableLiveData<User>()

    /**
     * Minimum time, in milliseconds, before unlockUser publishes a result.
     */
    private val unlockDelayMillis = 3000L

    var userUnlockState = MutableStateFlow<Resource<UserUnlock>>(Resource.Idle())
        private set

    private val purchase by lazy { PurchaseHelper(getApplication<Application>()) }

    /**
     * One flag instance handed to every purchase model; buildPurchaseModels resets it to true on
     * each rebuild, so all tickets share it.
     */
    private var ticketsEnabled = MutableLiveData<Boolean?>(true)

    /**
     * Transformations.map only runs while the result has an active observer, so these values stay
     * null until the screen observes them.
     */
    val purchaseModels: LiveData<List<EventTicketPurchaseModel>> =
        Transformations.map(_ticketTypeList) {
            buildPurchaseModels(it)
        }

    val unitModels: LiveData<List<TicketQuantityModel>> =
        Transformations.map(_ticketTypeList) {
            selectUnitModels(it)
        }

    val totalTicketsPrice: LiveData<Money> =
        Transformations.map(_ticketTypeList) {
            calculateTotal(it)
        }

    val totalText: LiveData<String> = Transformations.map(totalTicketsPrice) { formatTotal(it) }

    init {
        // If the holder has no event, nothing is posted and every derived value stays unset.
        passEventToPurchaseUseCase.event?.let {
            val eventModel = EventDetailModel(it, null)
            eventState.value = eventModel

            _ticketTypeList.postValue(eventModel.ticketTypes?.map { ticketType ->
                TicketTypeSelectionModel(ticketType, eventModel.banner != null)
            })

            // Both lists go through postValue, so the mapped values are computed on a later
            // main-thread pass, after the constructor finishes. By then eventState is already set,
            // because it is assigned synchronously above.
            ticketInfoFields.postValue(eventModel.ticketInfoFields)
        }

        loadUser()
    }

    /**
     * Keeps only types with a positive quantity; null counts as 0. Example: A×2, B×0, C×1 gives
     * [A:2, C:1].
     */
    private fun selectUnitModels(list: List<TicketTypeSelectionModel>): List<TicketQuantityModel> =
        list
            .mapNotNull { ticketType -> (ticketType.quantityLive.value ?: 0).takeIf { it > 0 }?.let { ticketType to it } }
            .map { (ticketType, quantity) -> TicketQuantityModel(ticketType.entity, quantity) }

    /**
     * Expands quantities into one model per ticket. Example: type A with quantity 2 and type B
     * with quantity 1 give three models, with repeat indexes 0, 1 and 0, ticketNumber 1, 2 and 3,
     * and totalTickets 3.
     */
    private fun buildPurchaseModels(list: List<TicketTypeSelectionModel>): List<EventTicketPurchaseModel> {
        val models = mutableListOf<EventTicketPurchaseModel>()

        ticketsEnabled.value = true

        list.forEach { ticketType ->
            val quantity = ticketType.quantityLive.value ?: 0

            repeat(quantity) {
                // Each ticket gets its own copy of the file, choice, text and document fields, so
                // answers typed for one ticket do not show on another; any other field kind is the
                // same shared instance. If no info fields are loaded, the list is null.
                val copy =
                    ticketInfoFields.value?.map { field ->
                        when (field) {
                            is EventTicketInfoFieldFileModel -> {
                                field.copy()
                            }

                            is ChoiceFieldModel -> {
                                field.copy()
                            }

                            is TextFieldModel -> {
                                field.copy()
                            }

                            is DocumentFieldModel -> {
                                field.copy()
                            }

                            else -> {
                                field
                            }
                        }
                    }

                models.add(
                    EventTicketPurchaseModel(ticketType.entity, ticketType.limitDate, it, useMyInInformation, copy, ticketsEnabled),
                )
            }
        }

        val total = models.size

        // Numbering runs across all types in list order, starting at 1.
        models.forEachIndexed { index, model ->
            model.totalTickets = total
            model.ticketNumber = index + 1
        }

        return models
    }

    /**
     * Sums each type's totalPrice in the currency of the first type's price, falling back to the
     * default currency. Without an event the total is zero.
     */
    private fun calculateTotal(list: List<TicketTypeSelectionModel>): Money {
        if (eventState.value == null) {
            return Money(0, Money.defaultCurrency())
        } else {
            val value = list.sumOf { it.totalPrice }

            return Money(value, list.firstOrNull()?.entity?.price?.currency ?: Money.defaultCurrency())
        }
    }

    /**
     * With a banner the text is the formatted money. Without one it is the number of ticket types,
     * for example "3", or the string "null" when the list is unset.
     */
    private fun formatTotal(money: Money): String =
        if (eventState.value?.banner != null) {
            money.toString()
        } else {
            ticketTypes.value?.size.toString()
        }

    /**
     * Example: quantities 0, 0 and null sum to 0, so nothing counts as selected.
     */
    private fun hasAnyTicketSelected(): Boolean = (ticketTypes.value?.sumOf { it.quantityLive.value ?: 0 } ?: 0) > 0

    private fun hasAllTicketInfo(): Boolean {
        // When no purchase models have been computed, for example because nothing observes them,
        // this check passes.
        val models = purchaseModels.value ?: return true
        var valid = true

        // Every model is checked, also after an invalid one was found
        models.forEach {
            if (!it.areFieldsValid()) {
                valid = false
            }
        }

        return valid
    }

    /**
     * Runs on viewModelScope and posts the user, so userData is filled asynchronously after init
     * calls it.
     */
    fun loadUser() {
        viewModelScope.launch {
            val user = getUserUseCase.getCurrentUser()
            userData.postValue(user)
        }
    }

    fun navigate(
        options: EventTicketPurchaseNavigationOptions,
        input: Any?,
    ) {
        var argument = input

        try {
            // The screen destinations carry their page position
            when (options) {
                EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT -> {
                    argument = 0
                }

                EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT -> {
                    if (!hasAnyTicketSelected()) {
                        throw NoTicketsAddedThrowable()
                    }

                    argument = 1
                }

                EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT -> {
                    if (!hasAllTicketInfo()) {
                        throw MissingTicketsInfo()
                    }

                    argument = 2
                }

                else -> {}
            }

            navigationState.postValue(EventTicketPurchaseNavigationEvent(options, argument))
        } catch (throwable: Throwable) {
            // A failed check becomes a VALIDATION_ERROR event carrying the thrown
            // NoTicketsAddedThrowable or MissingTicketsInfo. Options not listed above pass input
            // through unchanged.
            navigationState.postValue(
                EventTicketPurchaseNavigationEvent(EventTicketPurchaseNavigationOptions.VALIDATION_ERROR, throwable),
            )
        }
    }

    fun clearTicketTypes() {
        _ticketTypeList.postCurrentValue()
    }

    /**
     * Positive quantities are always allowed. Example: quantity 0 with a total of 50 is refused,
     * and with a total of 0 it is allowed.
     */
    fun isRemovalAllowed(quantity: Int): Boolean {
        // A non-positive quantity is only allowed while the total price is zero or not known yet
        return if (quantity <= 0) {
            totalTicketsPrice.value?.isZero() != false
        } else {
            true
        }
    }

    /**
     * Empty-message throwables that navigate uses only to signal which validation failed.
     */
    class MissingTicketsInfo : Throwable("")

    class NoTicketsAddedThrowable : Throwable("")

    /**
     * Publishes Processing at once, then holds back any outcome until the timer started in onStart
     * has run. Example: if the token call finishes after 500 ms, the state still changes only at
     * about 3000 ms.
     */
    fun unlockUser(token: String) {
        viewModelScope.launch {
            userUnlockState.value = Resource.Processing()

            var returnResponseToUser = false

            unlockUserUseCase
                .observeToken(token)
                .onStart {
                    // The result is held back for at least unlockDelayMillis
                    launch {
                        delay(unlockDelayMillis)
                        returnResponseToUser = true
                    }
                }.catch {
                    // Polls every 100 ms until the minimum delay has passed.
                    while (!returnResponseToUser) delay(100)
                    userUnlockState.value = Resource.Error(this.toString())
                }.collect {
                    while (!returnResponseToUser) delay(100)
                    // Each emitted value publishes the same Processed state, whatever the value
                    // holds.
                    userUnlockState.value = Resource.Processed(UserUnlock(false))
                }
        }
    }

    fun uploadFile(path: String) {
        // Loading is posted before the coroutine starts, so observers see it even if the upload
        // fails at once.
        uploadStatus.postValue(Response.loading())

        viewModelScope.launch {
            // The event and its resourceUri must be loaded; the not-null assertion throws inside
            // the coroutine otherwise.
            when (val result = uploadEventTicketInfoFieldFileUseCase.uploadFile(path, eventState.value?.entity?.resourceUri!!)) {
                is br.com.velrerix.common.model.Result.Success -> {
                    uploadStatus.postValue(Response.success(result.data))
                }

                is br.com.velrerix.common.model.Result.Error -> {
                    uploadStatus.postValue(Response.error(Throwable(result.errorMessage)))
                }
            }
        }
    }

    /**
     * These helpers are created in declaration order, after init has run; the lazy ones are built
     * on first use.
     */
    private val purchaseMapper = PurchaseMapper()

    private val exception by lazy { ExceptionHelper(getApplication<Application>()) }

    private val useMyInInformation by lazy { UseInformationTracker(getApplication<Application>()) }

    /**
     * Sends one transaction input per purchase model, so a type with quantity 3 produces three
     * inputs with the same ticketTypeId.
     */
    fun buyTicket(
        paymentData: PaymentRequest?,
        captchaToken: String,
    ) {
        purchaseStatus.postValue(Response.loading())

        val eventTransactionTicketList = purchaseModels.value?.map { ticketType ->
            EventTransactionTicketInput(
                ticketTypeId = ticketType.entity.id,
                additionalInfoInputs = ticketType.infoFields?.map {

                    // A one-entry map keyed by the field's type, so exactly one of the lookups
                    // below can hit.
                    val resultMap = mapOf(
                        it.type to it.value,
                    )

                    val value = resultMap[EventTicketInfoFieldEnumChoiceModel.CPF] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.DATE] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.EMAIL] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.NAME] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.PHONE] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.OTHER] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.RG] ?:
                    resultMap[EventTicketInfoFieldEnumChoiceModel.TEXT] ?:
                    (resultMap[EventTicketInfoFieldEnumChoiceModel.CHOICES] as ChoiceItem?)?.text

                    // The casts require text-like, IMAGE and UPLOAD values to be strings and
                    // CHOICES values to be ChoiceItem; anything else throws ClassCastException.
                    EventTransactionTicketAdditionalInfoInput(
                        it.entity.id,
                        value as String?,
                        resultMap[EventTicketInfoFieldEnumChoiceModel.IMAGE] as String?,
                        resultMap[EventTicketInfoFieldEnumChoiceModel.UPLOAD] as String?,
                        (resultMap[EventTicketInfoFieldEnumChoiceModel.CHOICES] as ChoiceItem?)?.id,
                    )
                } ?: emptyList(),
            )
        }

        // A missing event sends an empty uri, and missing purchase models send an empty ticket
        // list.
        viewModelScope.launch {
            when (
                val result =
                    buyTicketUseCase.submitEvent(
                        eventUri = eventState.value?.entity?.resourceUri ?: "",
                        ticketInputList = eventTransactionTicketList ?: emptyList(),
                        paymentData = paymentData?.apply { token = captchaToken },
                    )
            ) {
                is br.com.velrerix.common.model.Result.Success -> {
                    purchaseStatus.postValue(Response.success(EventTransactionModel(result.data)))

                    // Analytics use the first ticket's currency name and the payment method, with
                    // empty strings when either is missing. Tracking runs only after the success
                    // value has been posted.
                    val currencyName = purchaseModels.value?.firstOrNull()?.entity?.price?.currency?.name ?: ""
                    purchaseMapper.toAnalyticsItems(purchaseModels.value?.map { it.entity } ?: emptyList()).let {
                        purchase.trackPurchase(currencyName, it, paymentData?.method ?: "")
                    }
                }

                is br.com.velrerix.common.model.Result.Error -> {
                    // The error carries both the message and the code; the message is also passed
                    // on, as an empty string when null, for display.
                    purchaseStatus.postValue(Response.error(PaymentErrorThrowable(result.errorMessage, result.errorCode)))

                    exception.showError(result.errorMessage ?: "")
                }
            }
        }
    }

    /**
     * Without an event or a paymentOption no payment is required. Otherwise any positive total
     * counts, since Double.MIN_VALUE is the smallest positive double; a zero or unknown total
     * returns false.
     */
    override fun requiresPayment(): Boolean {
        eventState.value?.entity?.paymentOption ?: return false

        return (totalTicketsPrice.value?.amount ?: BigDecimal(0)) > BigDecimal(Double.MIN_VALUE)
    }
}

package br.com.velrerix.presentation.event

import analytics.SessionManager
import org.robolectric.RuntimeEnvironment
import app.paging.PagedList
import app.repository.BasicUserPersonRepository
import app.repository.ShareContentRepository
import app.usecase.share.ShareUseCase
import app.usecase3.CancelEventUseCase
import app.usecase3.EventHolder
import app.usecase3.GetCategoriesUseCase
import app.usecase3.GetEventItemsUseCase
import app.usecase3.GetEventTransactionsUseCase
import app.usecase3.GetEventUseCase
import app.usecase3.SubmitEventUseCase
import app.usecase3.UploadFileUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.model.CategoryFilterModel
import br.com.velrerix.presentation.event.model.DocumentFieldModel
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldEnumChoiceModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailNavigationOptions
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import br.com.velrerix.presentation.event.pages.filter.EventListFilterViewModel
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseNavigationOptions
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListViewModel
import br.com.velrerix.presentation.model.Status
import data.response.Resource
import event.model.Event
import event.model.EventTransactionInput
import event.model.EventTransactionOutput
import event.model.EventTransactionTicketAdditionalInfoInput
import event.model.EventTransactionTicketInput
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment2.PaymentRequest
import standin.Accounts
import standin.EventRoutes
import br.com.velrerix.presentation.event.EventStandIn.await

/** The events jobs through their view models, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {
    private val repository = EventStandIn.repository()
    private lateinit var token: String

    @Before
    fun logIn() {
        EventRoutes.seed()
        // A fresh session for this test: the singleton outlives the previous test.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        token = Accounts.login(Accounts.add("Ana Lima", "ana${System.nanoTime()}@velrerix.com.br", "senha123"))
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, token)
    }

    @After
    fun logOut() {
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(data: Any?) = (data as PagedList<Event>).items.map { it.name }

    @Test
    fun hubListsTheComingEventsInDateOrder() {
        val viewModel = EventListFragmentViewModel(EventListType.NEXT_EVENTS, ListEventUseCase(repository))
        viewModel.fetchData(emptyList())

        val state = await(viewModel.getData()) { it != null && it.status != Status.LOADING }!!
        assertEquals(listOf("Culto de Jovens", "Conferência Avivamento", "Encontro de Líderes"), names(state.data))
    }

    @Test
    fun filterByServerCategoryAndFreeNarrowsTheList() {
        val filter = EventListFilterViewModel(GetCategoriesUseCase(repository))
        val categories = await(filter.categoriesState) { it?.status == Status.SUCCESS }!!.data!!
        assertEquals(listOf("Conferências", "Cultos", "Jovens"), categories.map { it.name })
        categories.first { it.name == "Jovens" }.select()
        filter.optionFilters.first { it.type == EventFilterType.FREE_TO_PARTICIPATE }.select()

        val list = EventListFragmentViewModel(EventListType.ALL_EVENTS, ListEventUseCase(repository))
        list.fetchData(filter.getSelectedFilters())

        val state = await(list.getData()) { it != null && it.status != Status.LOADING }!!
        assertEquals(listOf("Culto de Jovens"), names(state.data))
        assertEquals(3, list.filters.first { it.type == EventFilterType.CATEGORY }.id)
    }

    @Test
    fun calendarLoadsAgendaEventsFromToday() {
        val viewModel = EventCalendarViewModel(ListEventUseCase(repository))
        viewModel.fetchData()

        val state = await(viewModel.eventState) { it is Resource.Processed || it is Resource.Error }
        assertEquals(listOf("Culto de Jovens", "Conferência Avivamento", "Encontro de Líderes"),
            (state as Resource.Processed).data.items.map { it.name })
    }

    @Test
    fun detailLoadsTheEventAndBuyingNeedsALogin() {
        val share = ShareUseCase(object : ShareContentRepository {
            override suspend fun shareContent(item: share.ShareContent) = Result.Success(item)
        })
        val viewModel = EventDetailViewModel(1, GetEventUseCase(repository), CurrentUserMapper(), share, EventHolder())

        val detail = await(viewModel.state) { it?.status == Status.SUCCESS }!!.data!!
        assertEquals("Conferência Avivamento", detail.title)
        assertEquals(listOf("Lote 1", "Lote 2"), detail.ticketTypes!!.map { it.entity.name })

        viewModel.purchaseTicket()
        val navigation = await(viewModel.navigation) { it != null }!!
        assertEquals(EventDetailNavigationOptions.TICKET_PURCHASE_FAIL_USER_NOT_LOGGED_IN, navigation.option)
    }

    @Test
    fun checkoutSendsEachTicketWithItsAttendeeAnswers() {
        val holder = EventHolder()
        holder.setEvent((runBlocking { repository.getEvent(2) } as Result.Success).data)
        val unlock = UserTokenUseCase(object : BasicUserPersonRepository {
            override fun unlockUser(token: String) = flowOf(Unit)
            override fun updateBasicUserPerson(id: Long, basicUserPersonRequest: br.com.velrerix.models.UpdateBasicUserPersonRequest) =
                error("not used")
        })
        val viewModel = EventTicketPurchaseViewModel(UploadFileUseCase(repository), SubmitEventUseCase(repository),
            CurrentUserMapper(), unlock, holder, RuntimeEnvironment.getApplication())

        val types = await(viewModel.ticketTypes) { !it.isNullOrEmpty() }!!
        viewModel.navigate(EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT, null)
        assertEquals(EventTicketPurchaseNavigationOptions.VALIDATION_ERROR, await(viewModel.navigation) { it != null }!!.options)

        types.single().setQuantity(2)
        viewModel.clearTicketTypes()
        val tickets = await(viewModel.purchaseModels) { it?.size == 2 }!!
        tickets.forEachIndexed { index, ticket ->
            ticket.infoFields!!.filterIsInstance<DocumentFieldModel>().forEach { field ->
                when (field.type) {
                    EventTicketInfoFieldEnumChoiceModel.NAME -> field.textValue.set(listOf("Ana Lima", "Bruno Costa")[index])
                    EventTicketInfoFieldEnumChoiceModel.EMAIL -> field.textValue.set("pessoa$index@velrerix.com.br")
                    else -> Unit
                }
            }
        }
        viewModel.navigate(EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT, null)
        assertEquals(2, await(viewModel.navigation) { it?.options == EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT }!!.data)

        viewModel.buyTicket(null, "captcha")
        assertEquals(Status.SUCCESS, await(viewModel.purchaseStatusLiveData) { it != null && it.status != Status.LOADING }!!.status)
        val sold = EventRoutes.transactions.single()
        assertEquals("free", sold.method)
        assertEquals(listOf("Ana Lima", "Bruno Costa"), sold.tickets.map { it.ownerName })
        assertEquals(listOf(21, 21), sold.tickets.map { it.typeId })
    }

    private fun buy(eventUri: String, typeId: Int, nameField: Int, emailField: Int, payment: PaymentRequest?) = runBlocking {
        repository.postEventTransaction(EventTransactionInput(eventUri, listOf(EventTransactionTicketInput(typeId, listOf(
            EventTransactionTicketAdditionalInfoInput(nameField, "Ana Lima", null, null, null),
            EventTransactionTicketAdditionalInfoInput(emailField, "ana@velrerix.com.br", null, null, null),
        ))), payment))
    }

    @Test
    fun myTicketsListsPurchasesAndCancelsOnlyAFreeOne() {
        buy("/api/v2/event/2/", 21, 201, 202, null)
        val pix = PaymentRequest("pix", Money(50, Currency.BRL), null, null, null, null, null, null, null, null, null).apply { token = "captcha" }
        assertTrue(buy("/api/v2/event/1/", 11, 101, 102, pix) is Result.Success)

        val viewModel = EventTransactionListViewModel(GetEventItemsUseCase(repository), GetEventTransactionsUseCase(repository),
            CancelEventUseCase(repository))
        viewModel.loadTransactions()
        @Suppress("UNCHECKED_CAST")
        val page = await(viewModel.transactionListResponseLiveData) { it?.status == Status.SUCCESS }!!.data as PagedList<EventTransactionOutput>
        val (paid, free) = page.items
        assertTrue(paid.payment.isPix() && paid.payment.isPending())
        assertEquals(listOf("Culto de Jovens"), listOf(free.event!!.title))

        viewModel.cancelTransaction(paid)
        assertEquals(Status.ERROR, await(viewModel.cancelTransactionLiveData) { it != null && it.status != Status.LOADING }!!.status)
        viewModel.cancelTransaction(free)
        assertEquals(Status.SUCCESS, await(viewModel.cancelTransactionLiveData) { it != null && it.status == Status.SUCCESS }!!.status)
        assertEquals(listOf("pending", "cancelled"), EventRoutes.transactions.sortedByDescending { it.id }.map { it.status })
    }
}

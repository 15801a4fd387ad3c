/*
 * Runs the events features end to end under Robolectric: the hub, list and filter, calendar,
 * detail deep link, the three-step ticket checkout and the "my tickets" screen. EventRoutes and
 * Accounts hold the server's in-memory state. Helpers open activities, wait for lists and
 * fragments to fill, and walk the checkout (pick tickets, fill attendee cards, pay). EventScreens
 * supplies polling (await), view-tree lookup (find, all, texts), row bindings and logIn. Tests
 * change EventRoutes.events and transactions directly, so seed() resets them and the session
 * around each test.
 */
package br.com.velrerix.presentation.event

import analytics.SessionManager
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventCalendarMonthItemBinding
import app.databinding.EventHighlightedItemBinding
import app.databinding.EventItemBaseBinding
import app.databinding.EventItemBinding
import app.databinding.EventListFilterCategoryItemBinding
import app.databinding.EventListFilterSelectableItemBinding
import app.databinding.EventTicketPurchasePaymentBinding
import app.databinding.PaymentFragmentBinding
import app.databinding.EventTicketPurchaseSelectTicketsFragmentBinding
import app.databinding.EventTicketPurchaseTicketInfoFragmentBinding
import app.databinding.EventTicketTypeItemBinding
import app.databinding.EventTransactionItemBinding
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.presentation.event.EventScreens.all
import br.com.velrerix.presentation.event.EventScreens.await
import br.com.velrerix.presentation.event.EventScreens.find
import br.com.velrerix.presentation.event.EventScreens.logIn
import br.com.velrerix.presentation.event.EventScreens.row
import br.com.velrerix.presentation.event.EventScreens.texts
import br.com.velrerix.presentation.event.adapters.MonthlyEventsAdapter
import br.com.velrerix.presentation.event.fragments.ticket_purchase.EventTicketPurchasePaymentFragment
import br.com.velrerix.presentation.event.fragments.ticket_purchase.EventTicketPurchaseSelectTicketsFragment
import br.com.velrerix.presentation.event.fragments.ticket_purchase.EventTicketPurchaseTicketInfoFragment
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity
import br.com.velrerix.presentation.event.pages.filter.EventListFilterActivity
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.presentation.event.pages.list.EventListActivity
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseActivity
import br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views.EventTicketPurchaseInfoFieldUploadView
import br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views.EventTicketPurchaseTicketCustomView
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.presentation.paymentnew.fragments.PaymentCoreFragment
import br.com.velrerix.presentation.user.widgets.unlock.UnlockDialog
import br.com.velrerix.xmission.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Accounts
import standin.EventRoutes

/** The events jobs from their screens, as the app starts and joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {
    /**
     * The Robolectric application: builds intents, reads strings, resolves links and reaches
     * system services.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The seeded events, before each test and again after it, for the other parts' tests (the calendar's test changes them). */
    @Before @After
    fun seed() {
        // Restores the seeded events and transactions so additions by one test, such as the
        // calendar's agenda events, don't leak into the next.
        EventRoutes.seed()
        // Each test starts logged out unless it calls logIn.
        SessionManager.getInstance().clear()
    }

    /**
     * With no intent given, an explicit one for the activity is built. setup() runs it through
     * create, start and resume.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** The list [id] (a PowerfulRecyclerView's or a plain one) once it holds [count] rows. */
    private fun Activity.list(id: Int, count: Int): RecyclerView = await("$count rows") {
        val view = findViewById<View>(id)
        // A PowerfulRecyclerView wraps its inner recyclerView; otherwise the view itself must be a
        // RecyclerView.
        val list = (view as? PowerfulRecyclerView)?.recyclerView ?: view as? RecyclerView
        // Null until the adapter holds exactly count items, so a list with more rows than expected
        // also keeps the wait going until it times out.
        list?.takeIf { it.adapter?.itemCount == count }
    }

    /**
     * Reads every adapter position through row, taking each subtitle as the event's name.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.row<EventItemBinding>(it).subtitleView.text.toString()
    }

    private inline fun <reified F : Fragment, B : ViewDataBinding> FragmentActivity.bindingOf(): B = await(F::class.java.simpleName) {
        // Takes the first fragment of type F whose view exists and returns its data binding. The
        // result is null until then, so the wait covers both fragment creation and view inflation.
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view?.let { DataBindingUtil.getBinding<B>(it) }
    }

    private fun showsText(activity: Activity, text: String) {
        // A failed wait is rethrown as an AssertionError listing every text on screen, which shows
        // what was displayed instead.
        runCatching { await(text) { texts(activity.window.decorView).takeIf { text in it } } }
            .onFailure { throw AssertionError("no \"$text\" among ${texts(activity.window.decorView)}") }
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed earlier dialog keeps the wait
     * going.
     */
    private fun latestDialog(): Dialog = await("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    @Test
    fun hubShowsHighlightsAndComingEventsAndATapOpensTheDetailLink() {
        val hub = open(EventHomeActivity::class.java)
        // Three coming events, in the order the server returns them.
        val coming = hub.list(R.id.event_list_recycler_view, 3)
        assertEquals(listOf("Culto de Jovens", "Conferência Avivamento", "Encontro de Líderes"), names(coming))
        val highlights = await("highlights") {
            hub.findViewById<RecyclerView>(R.id.event_highlighted_list_recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        val highlighted = (0 until highlights.adapter!!.itemCount).map { highlights.row<EventHighlightedItemBinding>(it).titleView.text.toString() }
        // Highlights must include one highlighted event and exclude one that is only coming.
        assertTrue(highlighted.toString(), "Conferência Avivamento" in highlighted && "Culto de Jovens" !in highlighted)

        coming.row<EventItemBaseBinding>(0).root.performClick()
        // nextStartedActivity removes the intent it returns, and the wait retries while it is
        // null.
        val link = await("the detail link") { shadowOf(hub).nextStartedActivity }
        assertEquals(Uri.parse("app://event.mobile.example?id=2"), link.data)
        // Resolving the link through the package manager checks that the manifest routes it to
        // EventDetailActivity, not just that some intent was sent.
        assertEquals(EventDetailActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun theListOpensItsFilterAndShowsOnlyWhatTheChosenFiltersLetThrough() {
        val list = open(EventListActivity::class.java)
        // Waits for more than one row; by then the list has already started its filter for a
        // result.
        await("the first page") { list.findViewById<PowerfulRecyclerView>(R.id.event_list_recycler_view)?.recyclerView?.adapter?.itemCount?.takeIf { it > 1 } }
        val asked = shadowOf(list).nextStartedActivityForResult
        assertEquals(EventListFilterActivity::class.java.name, asked.intent.component!!.className)

        val filter = open(EventListFilterActivity::class.java, asked.intent)
        val categories = filter.list(R.id.event_list_filter_category_recycler_view, 3)
        // The titles must come sorted, and "Jovens" is clicked by its index in them, so the order
        // check and the click don't depend on each other.
        val titles = (0 until 3).map { categories.row<EventListFilterCategoryItemBinding>(it).titleText.text.toString() }
        assertEquals(listOf("Conferências", "Cultos", "Jovens"), titles)
        categories.row<EventListFilterCategoryItemBinding>(titles.indexOf("Jovens")).root.performClick()
        // the second option is "free to participate"
        filter.list(R.id.event_list_filter_type_recycler_view, 2).row<EventListFilterSelectableItemBinding>(1).root.performClick()
        filter.requireViewById<View>(R.id.event_list_filter_filter_button).performClick()
        // The list applies the filter only when the filter activity finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // The two activities were built separately, so receiveResult hands the filter's result
        // intent back to the list.
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // The "Jovens" category plus "free to participate" leaves exactly one event.
        val narrowed = list.list(R.id.event_list_recycler_view, 1)
        assertEquals(listOf("Culto de Jovens"), names(narrowed))
        narrowed.row<EventItemBaseBinding>(0).root.performClick()
        val detail = await("the detail") {
            // Pulls started intents until the detail appears; any others are consumed and ignored.
            generateSequence { shadowOf(list).nextStartedActivity }.firstOrNull { it.component?.className == EventDetailActivity::class.java.name }
        }
        // 0 is the default when the extra is missing, so a missing id fails here.
        assertEquals(2, detail.getIntExtra(EventDetailActivity.ARG_EVENT_ID_KEY, 0))
    }

    @Test
    fun theCalendarStartsAtThisMonthAndPlacesEachAgendaEventInItsMonth() {
        // Every page of this month starts at today (ListEventUseCase), so an agenda event earlier this month shows on
        // none, the second page too. Today's own event has ended; with the coming ones, two pages.
        val today = LocalDate.now()
        // Drops events that started before today, so only today's and later events remain.
        EventRoutes.events.removeAll { it.start.toLocalDate().isBefore(today) }
        // Each agenda record has the category list [2], starts and ends at the same moment, and is
        // agenda-enabled but not highlighted, live or exclusive.
        fun agenda(id: Int, start: LocalDateTime) = EventRoutes.EventRecord(id, "Agenda $id", "Na agenda.", listOf(2), start, start,
            null, highlighted = false, agendaEnabled = true, live = false, subscriptionActive = false, exclusive = false,
            eventUrl = null, city = "São Paulo", address = "Rua Augusta", addressNumber = id, latitude = -23.5558, longitude = -46.6620)
        // On the first of a month there is no earlier day in it, so event 99 is skipped.
        if (today.dayOfMonth > 1) EventRoutes.events += agenda(99, today.withDayOfMonth(1).atTime(19, 0))
        // Starts at midnight today; its date is today, so expected keeps it.
        EventRoutes.events += agenda(100, today.atStartOfDay())
        // Twelve more events every 21 days from today at 19:00, reaching 252 days ahead across
        // several months.
        EventRoutes.events += (1..12).map { agenda(100 + it, today.atTime(19, 0).plusDays(21L * it)) }
        // (month 1-12, name) pairs for agenda events from today on, in start order; this is what
        // the calendar must place.
        val expected = EventRoutes.events.filter { it.agendaEnabled && !it.start.toLocalDate().isBefore(today) }
            .sortedBy { it.start }.map { it.start.monthValue to it.name }

        val calendar = open(EventCalendarActivity::class.java)
        val months = await("month rows") {
            find(calendar.window.decorView, PowerfulRecyclerView::class.java)?.recyclerView?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // a scroll to the list's end asks for the second page
        await("the second page") { months.scrollBy(0, 5_000); (months.adapter as MonthlyEventsAdapter).id.takeIf { it >= expected.size } }
        val rows = (0 until months.adapter!!.itemCount).mapNotNull {
            // Rows that are not month items fail to bind and are dropped.
            runCatching { months.row<EventCalendarMonthItemBinding>(it).monthModel }.getOrNull()
        }
        // each month once, in order, from this month through next December
        val now = Calendar.getInstance()
        val first = now.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based. In October (9) of year Y the pairs run (9,Y), (10,Y),
        // (11,Y), (0,Y+1) … (11,Y+1): fifteen months, ending next December.
        assertEquals((first until 24).map { it % 12 to now.get(Calendar.YEAR) + it / 12 }, rows.map { it.month to it.year })
        // month.month is zero-based, so 1 is added to match LocalDate's monthValue used in
        // expected.
        val placed = rows.flatMap { month -> month.eventList.map { (month.month + 1) to it.entity.name } }
        assertEquals(expected, placed)
    }

    @Test
    fun theDeepLinkOpensTheDetailAndBuyingWithoutALoginIsRefused() {
        // Builds the link for event 1 from the app's own string resource and resolves it to a
        // component, so the activity opens the way the deep link would route it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.event_detail_link, 1))).setPackage(app.packageName)
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        val detail = open(EventDetailActivity::class.java, link)
        showsText(detail, "Três dias de louvor e palavra.")
        showsText(detail, "Ministério Alvorada") // the event's own second speaker

        detail.requireViewById<View>(R.id.event_detail_buy_button).performClick()
        val refusal = app.getString(R.string.event_detail_user_not_logged_in)
        showsText(detail, refusal)
        // Without a login the checkout is never started.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    /** From the detail's Buy to the second step: [quantity] tickets of the event's first type, one attendee card each. */
    private fun attendeeCards(eventId: Int, quantity: Int): Pair<EventTicketPurchaseActivity, EventTicketPurchaseTicketInfoFragmentBinding> {
        val detail = open(EventDetailActivity::class.java,
            Intent(app, EventDetailActivity::class.java).putExtra(EventDetailActivity.ARG_EVENT_ID_KEY, eventId))
        // Waiting for the description makes sure the detail has loaded before Buy is pressed.
        showsText(detail, EventRoutes.events.first { it.id == eventId }.description)
        detail.requireViewById<View>(R.id.event_detail_buy_button).performClick()
        // When logged in, Buy starts the checkout for a result.
        val asked = await("the checkout") { shadowOf(detail).nextStartedActivityForResult }
        assertEquals(EventTicketPurchaseActivity::class.java.name, asked.intent.component!!.className)

        val purchase = open(EventTicketPurchaseActivity::class.java, asked.intent)
        val select = purchase.bindingOf<EventTicketPurchaseSelectTicketsFragment, EventTicketPurchaseSelectTicketsFragmentBinding>()
        val picker = await("the ticket types") { select.ticketsList.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            .row<EventTicketTypeItemBinding>(0).amountPicker
        // Clicks the picker's third child once per ticket wanted; the attendee-card count is then
        // expected to equal quantity.
        repeat(quantity) { picker.getChildAt(2).performClick() }
        select.submitButton.performClick()

        val info = purchase.bindingOf<EventTicketPurchaseTicketInfoFragment, EventTicketPurchaseTicketInfoFragmentBinding>()
        await("$quantity attendee cards") { info.infoContainer.takeIf { it.childCount == quantity } }
        return purchase to info
    }

    /**
     * The three steps to the third step's button, the first attendee card filled by "use my info"; [pay] fills the
     * payment page before the button.
     */
    private fun checkout(eventId: Int, quantity: Int, pay: (EventTicketPurchasePaymentFragment) -> Unit = {}): EventTicketPurchaseActivity {
        val (purchase, info) = attendeeCards(eventId, quantity)
        val cards = info.infoContainer
        (cards.getChildAt(0) as EventTicketPurchaseTicketCustomView).binding.purchaseButton.performClick()
        for (i in 1 until quantity) {
            val card = cards.getChildAt(i) as EventTicketPurchaseTicketCustomView
            // Within each card, fields[0] is the name and fields[1] the e-mail, in the order all()
            // finds them.
            val fields = all(card, TextInputEditText::class.java)
            fields[0].setText("Bruno Costa")
            fields[1].setText("bruno@velrerix.com.br")
        }
        info.buyButton.performClick()

        // Waits for the payment fragment's binding before pay runs, so the callback always sees an
        // inflated view.
        val payment = purchase.bindingOf<EventTicketPurchasePaymentFragment, EventTicketPurchasePaymentBinding>()
        // single() fails unless exactly one payment fragment is attached.
        pay(purchase.supportFragmentManager.fragments.filterIsInstance<EventTicketPurchasePaymentFragment>().single())
        payment.continueButton.performClick()
        return purchase
    }

    @Test
    fun useMyInfoShowsTheMembersNameAndEmailInTheAttendeeCard() {
        val person = logIn()
        val card = attendeeCards(eventId = 2, quantity = 1).second.infoContainer.getChildAt(0) as EventTicketPurchaseTicketCustomView
        card.binding.purchaseButton.performClick()
        val fields = all(card, TextInputEditText::class.java)
        // The member's data appears asynchronously, so the name is awaited before the e-mail is
        // read.
        await("the member's name on screen") { fields[0].takeIf { it.text.toString() == "Ana Lima" } }
        assertEquals(Accounts.emailOf(person), fields[1].text.toString())
    }

    @Test
    fun onAFreshInstallTheImageFieldsUploadAsksForStorageAccess() {
        logIn()
        val (purchase, info) = attendeeCards(eventId = 1, quantity = 1)
        // event 1's "Documento com foto" is an image field; storage access was never granted nor asked for
        val field = find(info.infoContainer, EventTicketPurchaseInfoFieldUploadView::class.java)!!
        find(field, MaterialButton::class.java)!!.performClick()
        // Null when nothing was asked for; the error then carries the latest toast, which may show
        // why.
        val asked = shadowOf(purchase).lastRequestedPermission
            ?: throw AssertionError("no permission was asked for; the last toast: ${ShadowToast.getTextOfLatestToast()}")
        assertEquals(98, asked.requestCode)
        assertTrue(asked.requestedPermissions.toList().toString(), Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
    }

    @Test
    fun aPaidCheckoutByBilletSendsTheMethodAndTheTicketsTotal() {
        logIn()
        checkout(eventId = 1, quantity = 2) { step ->
            val methods = await("the payment methods") {
                // The methods fragment is a child of the payment step, so it is found in that
                // step's childFragmentManager.
                step.childFragmentManager.fragments.filterIsInstance<PaymentCoreFragment>().singleOrNull()?.view
                    ?.let { DataBindingUtil.getBinding<PaymentFragmentBinding>(it) }
            }
            methods.confirmButton.performClick() // billet
            // The document number goes into the cardNumberInput field.
            methods.cardNumberInput.setText("529.982.247-25")
        }
        // singleOrNull keeps the wait going both with no transaction and with more than one.
        val sold = await("the transaction") { EventRoutes.transactions.singleOrNull() }
        assertEquals(listOf("billet", "pending"), listOf(sold.method, sold.status))
        // Two tickets of type 11 add up to 100.00.
        assertEquals(BigDecimal("100.00"), sold.total)
        assertEquals(listOf(11, 11), sold.tickets.map { it.typeId })
        await("the boleto dialog") { latestDialog().findViewById<View>(R.id.event_ticket_purchase_with_billet_item_content) }
    }

    @Test
    fun aFreeCheckoutBooksOneTicketPerAttendeeWithTheirAnswers() {
        logIn()
        val purchase = checkout(eventId = 2, quantity = 2)
        val sold = await("the transaction") { EventRoutes.transactions.singleOrNull() }
        assertEquals("free", sold.method)
        // Owners follow the attendee-card order: the member's own card first, then the hand-typed
        // one.
        assertEquals(listOf("Ana Lima", "Bruno Costa"), sold.tickets.map { it.ownerName })
        assertEquals(listOf(21, 21), sold.tickets.map { it.typeId })
        await("the success dialog") { latestDialog().findViewById<Button>(R.id.confirmation_dialog_positive) }.performClick()
        assertEquals(EventDetailActivity.RESULT_CODE_USER_NOT_LOGGED_IN, shadowOf(purchase).resultCode) // 98: bought
    }

    @Test
    fun aBlockedMemberGetsTheUnlockDialogWhichUnblocksThem() {
        // logIn returns the account JSON; its id is then watched in Accounts.blocked.
        val me = logIn(blocked = true).get("id").asLong
        checkout(eventId = 2, quantity = 1)
        val dialog = await("the unlock dialog") { latestDialog().takeIf { it is UnlockDialog } }
        // The checkout stops at the unlock dialog, so nothing is booked.
        assertEquals(emptyList<EventRoutes.Transaction>(), EventRoutes.transactions)

        dialog.requireViewById<View>(R.id.user_unlock_feature_action_button).performClick()
        // takeIf { it } turns false into null, so the wait retries until the id leaves
        // Accounts.blocked.
        await("the unblock") { (me !in Accounts.blocked).takeIf { it } }
    }

    @Test
    fun myTicketsCopiesThePixKeyAndCancelsOnlyAFreePurchaseAfterConfirming() {
        val person = logIn()
        val me = person.get("id").asInt
        // A pending pix purchase and, below, a processed free one; both belong to the logged-in
        // member and are added to the server before the screen opens.
        val pix = EventRoutes.Transaction(1001, me, 1, "pix", "pending", BigDecimal("50.00"), null, "pix-key-1001", "pix-key-1001")
        pix.tickets += EventRoutes.Ticket(1002, 1001, 11, me, "Ana Lima", "EV1-1002", emptyList())
        val free = EventRoutes.Transaction(1003, me, 2, "free", "processed", BigDecimal.ZERO, null, null, null)
        free.tickets += EventRoutes.Ticket(1004, 1003, 21, me, "Ana Lima", "EV2-1004", emptyList())
        EventRoutes.transactions += listOf(pix, free)

        val list = open(EventListActivity::class.java)
        shadowOf(list).clickMenuItem(R.id.event_main_menu_ticket_item)
        // Takes the last intent started, consuming earlier ones such as the list's own filter
        // request.
        val opened = generateSequence { shadowOf(list).nextStartedActivity }.last()
        val mine = open(EventTransactionListActivity::class.java, opened)
        val rows = mine.list(R.id.event_transaction_list_recycler_view, 2)
        val (freeRow, pixRow) = (0 until 2).map { rows.row<EventTransactionItemBinding>(it) } // newest first
        // A pending pix purchase offers no cancel button.
        assertEquals(View.GONE, pixRow.root.requireViewById<View>(R.id.event_transaction_item_cancel_button).visibility)

        pixRow.root.requireViewById<View>(R.id.event_transaction_item_copy_button).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("pix-key-1001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        freeRow.root.requireViewById<View>(R.id.event_transaction_item_cancel_button).performClick()
        // Cancelling needs the confirmation dialog; until it is accepted the status is unchanged.
        assertEquals("processed", free.status)
        latestDialog().requireViewById<Button>(R.id.confirmation_dialog_positive).performClick()
        // After confirming, the screen starts itself again and finishes, so the list reloads.
        val reopened = await("the list again") { shadowOf(mine).nextStartedActivity }
        assertEquals(listOf("pending", "cancelled"), listOf(pix.status, free.status))
        assertEquals(EventTransactionListActivity::class.java.name, reopened.component!!.className)
        assertTrue(mine.isFinishing)
    }

    @Test
    fun myTicketsShowsAPurchasesTicketsAndATicketOpensItsQrCode() {
        val me = logIn().get("id").asInt
        val free = EventRoutes.Transaction(1003, me, 2, "free", "processed", BigDecimal.ZERO, null, null, null)
        free.tickets += EventRoutes.Ticket(1004, 1003, 21, me, "Ana Lima", "EV2-1004", emptyList())
        EventRoutes.transactions += free

        val mine = open(EventTransactionListActivity::class.java)
        val rows = mine.list(R.id.event_transaction_list_recycler_view, 1)
        // Each transaction row holds a nested list of its tickets; the wait lasts until that list
        // shows its single child.
        val tickets = await("the ticket rows") {
            rows.getChildAt(0)?.findViewById<RecyclerView>(R.id.event_transaction_item_tickets)?.takeIf { it.childCount == 1 }
        }
        tickets.getChildAt(0).performClick()
        await("the ticket's QR code") { latestDialog().findViewById<View>(R.id.event_ticket_detail_transaction_ticket_view) }
    }
}

/*
 * Tests PaymentViewModel and its helpers under Robolectric with in-memory repositories: the card
 * one keeps nothing, and the donation one offers no types and fails every donation with a network
 * error. Each flow test builds a view model, selects a tithe donation type, idles the main looper
 * so posted work runs, and then feeds amounts the way the amount page does. The checks cover the
 * ten to one million bounds, the error and step each bad amount leaves, installment counts from
 * the option, the recurrence and the config, and billet availability by currency. setUp switches
 * to the pt-BR locale and resets the session, and tearDown restores the locale.
 */
package br.com.velrerix.presentation.paymentnew

import analytics.SessionManager
import android.os.Looper
import app.domain.payment.CreditCardUseCases
import app.domain.payment.DonationUseCases
import app.donation.Donation
import app.donation.DonationPayment
import app.mapper2.ListMapperImpl
import app.payment.config.DefaultPaymentConfig
import app.repository.CheckinRepository
import app.repository.DonationRepository
import app.usecase2.FilteredListUseCase
import app.usecase2.ListUseCase
import app.usecase2.PagedListUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.PaymentOptions
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem
import br.com.velrerix.presentation.paymentnew.model.PaymentStep
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.payment_boundaries_delegate.MinMax
import br.com.velrerix.xmission.R
import domain.usecase.DonationRefreshUseCase
import domain.usecase.DonationSubmitUseCase
import domain.usecase.DonationSyncUseCase
import domain.usecase.GetDonationTypesUseCase
import java.util.Locale
import limits.BilletLimits
import limits.CreditCardLimits
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.CreditCard
import payment.PaymentConfig
import payment.mapper.PaymentOptionsMapper
import payment2.PaymentOption
import presentation.donation.mapper.DonationTypeUiMapper

@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {

    /**
     * Captured when the test instance is built, so tearDown can restore it after setUp overrides
     * it.
     */
    private val defaultLocale = Locale.getDefault()

    /**
     * Listing and removing return nothing, and adding echoes back just the card given, so no card
     * is kept between calls.
     */
    private val cards = object : CheckinRepository {
        override suspend fun getCheckins(id: Long): List<CreditCard> = emptyList()
        override suspend fun addCheckin(id: Long, creditCard: CreditCard): List<CreditCard> = listOf(creditCard)
        override suspend fun removeCheckin(id: Long, cardId: Int): List<CreditCard> = emptyList()
    }

    /**
     * There are no donation types to list, and every donation attempt fails with a network error.
     */
    private val donations = object : DonationRepository {
        override suspend fun getDonationOptions(): Result<List<DonationType>> = Result.Success(emptyList())
        override suspend fun donate(donationPayment: DonationPayment): Result<Donation> =
            Result.Error(Result.Error.Type.NETWORK)
    }

    /**
     * Every use case is built on the two repositories above. By default there is no preselected
     * option, and the state wraps a plain PaymentConfig.
     */
    private fun viewModel(option: PaymentOption? = null, state: PaymentDonationState = PaymentDonationState(PaymentConfig())) =
        PaymentViewModel(
            option,
            state,
            CreditCardUseCases(ListUseCase(cards), FilteredListUseCase(cards), PagedListUseCase(cards)),
            CurrentUserMapper(),
            DonationUseCases(
                GetDonationTypesUseCase(donations), DonationSubmitUseCase(donations),
                DonationSyncUseCase(donations), DonationRefreshUseCase(donations),
            ),
            ListMapperImpl(DonationTypeUiMapper(PaymentOptionsMapper())),
            RuntimeEnvironment.getApplication(),
        )

    /**
     * A tithe type that allows billet, card and Pix, with a configurable installment ceiling and a
     * zero BRL amount.
     */
    private fun tithe(installments: Int = 6) = DonationType(
        1L, "Dízimo", null, false, true,
        PaymentOptions(billet = true, creditCard = true, pixAvailable = true, installments = installments, showPixWarning = false),
        "/api/v1/donation_type/1/", Money(0, Currency.BRL),
    )

    /**
     * Runs every task queued on the main looper, so work the view model posts finishes before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Locale.setDefault(Locale("pt", "BR"))
        // Clearing the singleton before init gives each test a fresh session bound to this test's
        // application.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    /** As the amount page does: the field's text, and its digits handed over as cents. */
    private fun submit(vm: PaymentViewModel, text: String) {
        vm.amountText.set(text)
        vm.onAmountChanged(Money.digitsOnly(text).toDoubleOrNull()?.div(100), false)
        vm.submitAmount()
        idle()
    }

    @Test
    fun limitsAllowTenToOneMillion() {
        // Both limit kinds share the same bounds, inclusive at both ends: 9.99 is under, 10 and
        // one million pass, and one cent over a million is over.
        listOf(BilletLimits(), CreditCardLimits()).forEach { limits ->
            assertEquals(MinMax.MIN, limits.check(Money(9.99, Currency.BRL))?.minMax)
            assertNull(limits.check(Money(10, Currency.BRL)))
            assertNull(limits.check(Money(1_000_000, Currency.BRL)))
            assertEquals(MinMax.MAX, limits.check(Money(1_000_000.01, Currency.BRL))?.minMax)
        }
    }

    @Test
    fun anAmountOutOfBoundsKeepsTheFlowAtTheValueStep() {
        val vm = viewModel()
        vm.selectDonationType(tithe())
        idle()

        // The empty field, the small amount and the large amount each set their own hint and leave
        // the step at LOAD_OPTIONS. Only a valid amount clears the error and moves on to
        // CHOOSE_PAYMENT_FORM.
        submit(vm, "")
        assertEquals(R.string.payment_hint_enter_value, vm.errorMessage.value)

        submit(vm, "5")
        assertEquals(R.string.payment_hint_value_under_minimum, vm.errorMessage.value)

        submit(vm, "2.000.000,00")
        assertEquals(R.string.payment_hint_value_over_maximum, vm.errorMessage.value)
        assertEquals(PaymentStep.LOAD_OPTIONS, vm.step.value)

        submit(vm, "50,00")
        assertNull(vm.errorMessage.value)
        assertEquals(PaymentStep.CHOOSE_PAYMENT_FORM, vm.step.value)
    }

    @Test
    fun installmentsFollowTheOptionAndTheConfig() {
        val vm = viewModel()
        vm.selectDonationType(tithe(installments = 4))
        idle()
        submit(vm, "50,00")
        // The count comes from the state applied to the selected model, here the type's ceiling of
        // 4. The labels are the full-price one plus 2x to 4x.
        assertEquals(4, vm.paymentFragmentParams.installmentsOf(vm.paymentModel.value).count)
        // The strategy is taken once and kept, so the monthly check below reads the same object's
        // live list.
        val strategy = vm.paymentModel.value!!.getCreditCardStrategy()
        assertEquals(listOf("À vista", "2x", "3x", "4x"), strategy.cardNames.value)

        // monthly donations go in one installment
        vm.selectRecurrence(Recurrence.MONTHLY)
        // The strategy's list has to change in place after the recurrence is set; the test does
        // not fetch a new strategy.
        idle()
        assertEquals(listOf("À vista"), strategy.cardNames.value)

        val option = PaymentOption(2, "/api/v1/event/2/", false, false, 3, true, false, 6, false,
            Money(80, Currency.BRL), showPixWarning = false)
        // A state built on DefaultPaymentConfig(null) allows a single installment, whatever the
        // option itself offers.
        val noInstallments = PaymentDonationState(DefaultPaymentConfig(null))
        assertEquals(1, noInstallments.installmentsOf(PaymentModelItem(option, false)).count)
    }

    @Test
    fun billetIsOfferedOnlyInReais() {
        // The two options differ only in currency, so the currency alone decides whether BILLET is
        // among the methods.
        fun option(currency: Currency) = PaymentOption(2, "/api/v1/event/2/", true, true, 3, true, false, 1, false,
            Money(80, currency), showPixWarning = false)
        assertEquals(true, PaymentModelItem(option(Currency.BRL), true).getPaymentMethods()
            .containsKey(br.com.velrerix.domain.model.paymentnew.PaymentMethod.BILLET))
        assertEquals(false, PaymentModelItem(option(Currency.USD), true).getPaymentMethods()
            .containsKey(br.com.velrerix.domain.model.paymentnew.PaymentMethod.BILLET))
    }
}

/*
 * Drives DonationViewModel.donate for card and billet payments through a real
 * DonationRepositoryImpl against StandInServer.shared, then inspects what the server recorded in
 * PaymentRoutes.donations or what the view model reports. Each test builds a fresh view model with
 * viewModel(), chooses method and options, calls donate and waits in outcome() until donationState
 * settles. The donation value is always 30.0, so recorded amounts are 3000 cents.
 */
package br.com.velrerix.presentation.donation

import analytics.SessionManager
import android.os.Looper
import app.domain.payment.DonationUseCases
import app.mapper2.ListMapperImpl
import app.payment.mapper.PaymentOptionsMapper
import app.payment.request.PaymentDataRequestMapper
import app.payment.ui.CreditCardUI
import app.payment.ui.PaymentOptionsUI
import app.repository.BasicUserPersonRepository
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.DonationRepositoryImpl
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.donation.options.RecurrencePeriod
import br.com.velrerix.presentation.payment.FlagUI
import data.response.Resource
import domain.usecase.DonationRefreshUseCase
import domain.usecase.DonationSubmitUseCase
import domain.usecase.DonationSyncUseCase
import domain.usecase.GetDonationTypesUseCase
import donation.mapper.DonationRequestMapper
import donation.mapper.DonationResponseMapper
import donation.mapper.DonationTypeMapper
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment3.UiPaymentMapper
import standin.PaymentRoutes
import standin.StandInServer

/** The donation form's confirm path: DonationViewModel.donate builds each method's request and sends it. */
@RunWith(RobolectricTestRunner::class)
class DonationFormTest {

    /**
     * Real down to the Retrofit service, so request mapping and response parsing run as they do in
     * the app.
     */
    private val repository = DonationRepositoryImpl(
        RetrofitFactory(StandInServer.shared.baseUrl).createService(DonationService::class.java),
        ListMapperImpl(DonationTypeMapper(PaymentOptionsMapper())),
        DonationRequestMapper(PaymentDataRequestMapper()),
        DonationResponseMapper(),
    )

    private fun viewModel(): DonationViewModel {
        // Runs before the view model is constructed; since every test calls viewModel(), it runs
        // once per test.
        SessionManager.init(RuntimeEnvironment.getApplication())
        // The unlock repository answers unlockUser with a single Unit emission and throws on
        // updateBasicUserPerson, so a path that reaches the profile update fails loudly instead of
        // passing.
        val unlock = UserTokenUseCase(object : BasicUserPersonRepository {
            override fun unlockUser(token: String) = flowOf(Unit)
            override fun updateBasicUserPerson(id: Long, basicUserPersonRequest: br.com.velrerix.models.UpdateBasicUserPersonRequest) =
                error("not used")
        })
        val useCases = DonationUseCases(
            GetDonationTypesUseCase(repository), DonationSubmitUseCase(repository),
            DonationSyncUseCase(repository), DonationRefreshUseCase(repository),
        )
        return DonationViewModel(useCases, CurrentUserMapper(), unlock, UiPaymentMapper(), RuntimeEnvironment.getApplication()).apply {
            // Type 1 of the stand-in allows billet, card in up to 12 installments and monthly donations.
            setDonationType(
                DonationPaymentOptionUI(1, "Dízimo", PaymentOptionsUI(true, true, false, 12, true, false),
                    "/api/v1/donation_type/1/", Currency.BRL),
            )
            // Every test donates 30.0: the server records it as 3000 cents, and the billet barcode
            // check relies on that amount.
            updateDonationValue(30.0)
        }
    }

    private fun outcome(viewModel: DonationViewModel): Resource<DonationSuccessUI> {
        // Polls for up to 10 s. Each round idles the main looper first and then reads
        // donationState, so work posted since the last round is delivered before the check.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.donationState.value
            // Only Processed and Error end the wait. Any other state, including null, keeps
            // polling every 50 ms until the deadline, where error("no answer") fails the test.
            if (state is Resource.Processed || state is Resource.Error) return state
            Thread.sleep(50)
        }
        error("no answer")
    }

    /**
     * Shared by both card tests; the billet tests pass null in its place and a CPF instead.
     */
    private val card = CreditCardUI(7, "Ana Souza", "4111 1111 1111 1111", "12/30", "123", FlagUI.VISA)

    @Test
    fun monthlyCardDonationGoesAsOneInstallmentOnTheChosenDay() {
        val viewModel = viewModel()
        viewModel.selectPaymentType(PaymentTypeUI.CREDIT_CARD)
        viewModel.selectRecurrencePeriod(RecurrencePeriod.MONTHLY)
        viewModel.setSelectedOption(3)
        // In the monthly case the 3 from setSelectedOption does not reach the request. The server
        // records 1 installment, and the 20 given to setInstallments comes back as recurrentDay
        // 20.
        viewModel.setInstallments(20)
        viewModel.donate(card, null, "captcha")

        assertTrue(outcome(viewModel) is Resource.Processed)
        // PaymentRoutes.donations is shared across tests. last() is this test's donation because
        // outcome() has already waited for the server's answer.
        val sent = PaymentRoutes.donations.last()
        assertEquals("credit", sent.method)
        assertEquals(3000L, sent.cents)
        assertEquals(1, sent.installments)
        assertEquals(20, sent.recurrentDay)
    }

    @Test
    fun uniqueCardDonationTakesTheChosenInstallments() {
        val viewModel = viewModel()
        viewModel.selectPaymentType(PaymentTypeUI.CREDIT_CARD)
        // With no recurrence period chosen, option 3 becomes the installment count and no
        // recurrent day is sent.
        viewModel.setSelectedOption(3)
        viewModel.donate(card, null, "captcha")

        assertTrue(outcome(viewModel) is Resource.Processed)
        assertEquals(3, PaymentRoutes.donations.last().installments)
        assertEquals(null, PaymentRoutes.donations.last().recurrentDay)
    }

    @Test
    fun billetGoesWithTheCpfAndShowsTheBarcode() {
        val viewModel = viewModel()
        viewModel.selectPaymentType(PaymentTypeUI.BILLET)
        viewModel.donate(null, "529.982.247-25", "captcha")

        val success = (outcome(viewModel) as Resource.Processed).data
        assertTrue(success.isBillet)
        // The barcode must contain 3000, the amount in cents, left-padded with zeros to ten
        // digits.
        assertTrue(success.barcodeRaw!!.contains("0000003000"))
    }

    @Test
    fun refusedBilletShowsTheServersReason() {
        val viewModel = viewModel()
        viewModel.selectPaymentType(PaymentTypeUI.BILLET)
        viewModel.donate(null, "111.111.111-11", "captcha")

        // The server refuses this CPF, and its reason text reaches Resource.Error.message
        // unchanged.
        assertEquals("Invalid CPF", (outcome(viewModel) as Resource.Error).message)
    }
}

/*
 * Exercises DonationRepositoryImpl and DonationOptionsViewModel against StandInServer.shared
 * without opening any screen. One test loads the donation types and checks how the view model
 * splits them. The others call repository.donate directly with hand-built PaymentRequests to check
 * which amounts, methods and recurrences the server accepts. Answers come back as Result.Success
 * or Result.Error, and donate blocks the test thread until the repository returns.
 */
package br.com.velrerix.presentation.donation

import android.app.Application
import android.os.Looper
import app.donation.DonationPayment
import app.mapper2.ListMapperImpl
import app.payment.mapper.PaymentOptionsMapper
import app.payment.request.PaymentDataRequestMapper
import app.repository.ShareContentRepository
import app.usecase.share.ShareUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.repository.DonationRepositoryImpl
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import br.com.velrerix.presentation.donation.options.ScreenState
import donation.mapper.DonationRequestMapper
import donation.mapper.DonationResponseMapper
import donation.mapper.DonationTypeMapper
import domain.usecase.GetDonationTypesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment2.PaymentRequest
import share.ShareContent
import standin.PaymentRoutes
import standin.StandInServer

/** Donation types and donations through the app's repository and view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DonationStandInTest {

    private val service = RetrofitFactory(StandInServer.shared.baseUrl).createService(DonationService::class.java)
    private val repository = DonationRepositoryImpl(
        service,
        ListMapperImpl(DonationTypeMapper(PaymentOptionsMapper())),
        DonationRequestMapper(PaymentDataRequestMapper()),
        DonationResponseMapper(),
    )
    private val brl = Currency.BRL

    /**
     * PaymentRequest's arguments are positional. "123", 2030 and 12 are the same in every request,
     * installments defaults to 1, and recurrence is off unless asked for.
     */
    private fun request(method: String, reais: Double, cpf: String? = null, name: String? = null, number: String? = null,
                        installments: Int? = 1, recurrent: Boolean = false, day: Int? = null) =
        PaymentRequest(method, Money(reais, brl), cpf, name, number, "123", 2030, 12, installments, recurrent, day)

    /**
     * Types are addressed by their resource path; typeId 2 gives "/api/v1/donation_type/2/".
     */
    private fun donate(typeId: Long, request: PaymentRequest) =
        runBlocking { repository.donate(DonationPayment("/api/v1/donation_type/$typeId/", request)) }

    @Test
    fun typesAreSplitIntoHighlightedAndOthersWithBankAccounts() {
        // Echoes the item back as a success; sharing itself is not exercised here.
        val shares = object : ShareContentRepository {
            override suspend fun shareContent(item: ShareContent) = Result.Success(item)
        }
        val viewModel = DonationOptionsViewModel(
            GetDonationTypesUseCase(repository), ShareUseCase(shares), 2,
            RuntimeEnvironment.getApplication() as Application,
        )
        viewModel.retrieveDonationTypes()
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps and then idles until LOADED, for at most 10 s. On timeout the loop just ends, and
        // the !! below fails if no options were posted.
        while (viewModel.screenStateLiveData.value != ScreenState.LOADED && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val options = viewModel.optionsLiveData.value!!
        // Both lists must keep the server's order, not only contain the same names.
        assertEquals(PaymentRoutes.types.filter { it.highlighted }.map { it.name }, options.donationHighLightTypeList.map { it.name })
        assertEquals(PaymentRoutes.types.filter { !it.highlighted }.map { it.name }, options.donationTypeList.map { it.name })
        assertTrue(options.hasBankAccountList)
        // Pins the two names the view model builds for the bank accounts.
        assertEquals(listOf("bank_account_1", "bank_account_2"), viewModel.createBankAccountNames())
    }

    @Test
    fun billetNeedsValidCpfAndAnswersTheDigits() {
        // The same request is refused with the invalid CPF and accepted with a valid one, so the
        // CPF alone decides.
        assertTrue(donate(1, request("billet", 50.0, cpf = "111.111.111-11")) is Result.Error)
        val done = donate(1, request("billet", 50.0, cpf = "529.982.247-25"))
        val billet = (done as Result.Success).data.billet
        assertNotNull(billet)
        // The raw line contains 5000, the 50.0 amount in cents, left-padded with zeros to ten
        // digits.
        assertTrue(billet!!.raw.contains("0000005000"))
    }

    @Test
    fun amountLimitsAndMonthlyOnlyByCardWhereAllowed() {
        // 9.99 is refused and 10.0 accepted, so 10.00 is the smallest amount allowed; 1_000_000.01
        // is refused just above one million.
        assertTrue(donate(1, request("pix", 9.99, cpf = "52998224725")) is Result.Error)
        assertTrue(donate(1, request("pix", 1_000_000.01, cpf = "52998224725")) is Result.Error)
        assertNotNull((donate(1, request("pix", 10.0, cpf = "52998224725")) as Result.Success).data.pix)
        // Monthly: by card on an allowed day, one installment, and only on types with recurrence.
        assertTrue(donate(1, request("credit", 30.0, name = "Ana", number = "4111111111111111", recurrent = true, day = 10)) is Result.Success)
        // Same as the accepted monthly request but with 3 installments: monthly card donations
        // must be a single installment.
        assertTrue(donate(1, request("credit", 30.0, name = "Ana", number = "4111111111111111", installments = 3, recurrent = true, day = 10)) is Result.Error)
        // Type 2 refuses the monthly request that type 1 accepts, so recurrence depends on the
        // donation type.
        assertTrue(donate(2, request("credit", 30.0, name = "Ana", number = "4111111111111111", recurrent = true, day = 10)) is Result.Error)
        // Monthly by billet is refused even on type 1, which allows recurrence by card.
        assertTrue(donate(1, request("billet", 30.0, cpf = "52998224725", recurrent = true, day = 10)) is Result.Error)
    }
}

/*
 * Drives a donation form. It holds the chosen donation option, amount, payment type, recurrence
 * and installments as observable state, and turns them into a payment request sent through the
 * donation facade. setDonationType must run before updateDonationValue or donate, since both read
 * donation.value. donate picks the credit-card or billet path and hands off to the matching
 * make*Donation method. Each of those moves donationState from Processing to Processed or Error
 * inside viewModelScope. unlockUser runs separately and reports a token check through
 * userUnlockState, holding the result back for a minimum time.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UnlockResult
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.xmission.R
import app.donation.DonationPayment
import app.domain.payment.DonationUseCases as XMDonationFacade
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.mapper2.Mapper
import payment.CreditCard as CreditCard2
import payment2.PaymentRequest
import app.payment.ui.CreditCardUI
import app.payment.ui.PaymentOptionsUI
import data.response.Resource
import app.user.User as User2

class DonationViewModel(
    private val donationFacade: XMDonationFacade,
    private val getUserUseCase: CurrentUserMapper,
    private val unlockUserUseCase: UserTokenUseCase,
    private val creditCardMapper: Mapper<CreditCardUI, CreditCard2>,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Minimum time, in milliseconds, that unlockUser keeps userUnlockState at Processing before it
     * publishes an outcome.
     */
    private val unlockDelayMillis = 3000L

    val paymentType = MutableLiveData<PaymentTypeUI>()
    /**
     * Starts Idle, goes to Processing when a request begins, then to Processed or Error.
     * resetDonationState sets it back to Idle.
     */
    val donationState = MutableLiveData<Resource<DonationSuccessUI>>(Resource.Idle())
    val user = MutableLiveData<User2>()
    val donation = MutableLiveData<DonationDomain>()
    val recurrencePeriod = MutableLiveData<RecurrencePeriod>()
    val userUnlockState = MutableStateFlow<Resource<UnlockResult>>(Resource.Idle())

    /**
     * Installment count used for non-monthly card donations. It starts at 1 and returns to 1
     * through resetSelectedOption.
     */
    private var selectedOption = 1

    init {
        loadUser()
        // A new form starts as a one-time donation until selectRecurrencePeriod changes it.
        recurrencePeriod.value = RecurrencePeriod.UNIQUE
    }

    fun loadUser() {
        viewModelScope.launch { user.value = getUserUseCase.getCurrentUser() }
    }

    fun makeBilletDonation(paymentData: PaymentRequest, donationTypeResourceUri: String, token: String) {
        viewModelScope.launch {
            donationState.value = Resource.Processing()

            // Writes the token into the caller's request object itself, so the caller sees the
            // change.
            paymentData.token = token

            val request = DonationPayment(donationTypeResourceUri, paymentData)

            val response = donationFacade.donateByBillet(request)

            if (response is Result.Success) {
                donationState.value = Resource.Processed(
                    DonationSuccessUI(
                        isBillet = true,
                        isPix = false,
                        donationSuccessUIComponents = DonationSuccessUIComponents.BILLET,
                        barcodeFormatted = response.data.billet?.digits,
                        barcodeRaw = response.data.billet?.raw,
                    ),
                )
            } else if (response is Result.Error) {
                // Uses the server's message when there is one; otherwise shows the localized
                // billet failure text. The error code is passed through either way.
                val errorMessage = response.errorMessage ?: getFormattedString(R.string.payment_billet_failed_msg)
                donationState.value = Resource.Error(errorMessage, response.errorCode)
            }
        }
    }

    fun makeCreditCardDonation(
        selectedCard: CreditCardUI,
        paymentData: PaymentRequest,
        donationTypeResourceUri: String,
        token: String,
    ) {
        viewModelScope.launch {
            donationState.value = Resource.Processing()

            // Builds a fresh request from paymentData, with the card slot filled by the mapped
            // selectedCard. The token below is set on this copy, not on the caller's object.
            val paymentRequest = PaymentRequest(
                paymentData.method,
                paymentData.value,
                paymentData.cardBrand,
                paymentData.cardNumber,
                creditCardMapper.map(selectedCard),
                paymentData.cashDiscount,
                paymentData.saveCard,
                paymentData.installments,
                paymentData.recurrency,
                paymentData.recurrentDay,
            )

            paymentRequest.token = token

            val donationPayment = DonationPayment(donationTypeResourceUri, paymentRequest)

            val response = donationFacade.donateByCreditCard(donationPayment)

            if (response is Result.Success) {
                donationState.value = Resource.Processed(
                    DonationSuccessUI(
                        isBillet = false,
                        isPix = false,
                        donationSuccessUIComponents = DonationSuccessUIComponents.CREDIT_CARD,
                    ),
                )
            } else if (response is Result.Error) {
                val errorMessage =
                    response.errorMessage ?: getFormattedString(R.string.payment_credit_card_failed_msg)
                donationState.value = Resource.Error(errorMessage, response.errorCode)
            }
        }
    }

    fun makePixDonation(paymentData: PaymentRequest, donationTypeResourceUri: String, token: String) {
        viewModelScope.launch {
            donationState.value = Resource.Processing()

            paymentData.token = token

            val donationPayment = DonationPayment(donationTypeResourceUri, paymentData)

            val response = donationFacade.donateByPix(donationPayment)

            // On success, the Pix key goes into the formatted field and the QR code into the raw
            // field, the same fields the billet path fills with its digits and raw barcode.
            if (response is Result.Success) {
                donationState.value = Resource.Processed(
                    DonationSuccessUI(
                        isBillet = false,
                        isPix = true,
                        donationSuccessUIComponents = DonationSuccessUIComponents.PIX,
                        barcodeFormatted = response.data.pix?.key,
                        barcodeRaw = response.data.pix?.qrCode,
                    ),
                )
            } else if (response is Result.Error) {
                val errorMessage = response.errorMessage ?: getFormattedString(R.string.payment_pix_failed_msg)
                donationState.value = Resource.Error(errorMessage, response.errorCode)
            }
        }
    }

    /**
     * Sends the donation the form describes: the amount of [donation] in its currency, by the
     * selected payment type. A card goes with [selectedCard] and the chosen installments, or, for a
     * monthly donation, as one installment charged on the chosen day; a billet goes with [cpf].
     * [token] is this attempt's captcha token.
     */
    fun donate(selectedCard: CreditCardUI?, cpf: String?, token: String) {
        // Does nothing until setDonationType has stored an option.
        val domain = donation.value ?: return
        val amount = Money(domain.value, domain.currency)
        when (paymentType.value) {
            PaymentTypeUI.CREDIT_CARD -> {
                // With no card selected, the credit-card path returns without sending anything or
                // touching donationState.
                val card = selectedCard ?: return
                // Example: a monthly donation with installments set to 10 sends installments 1,
                // recurrency true and recurrentDay 10. A one-time donation with selectedOption 3
                // sends installments 3 and recurrentDay null.
                val monthly = recurrencePeriod.value == RecurrencePeriod.MONTHLY
                val request = PaymentRequest(
                    paymentMethod = PaymentMethod.CREDIT_CARD.value,
                    subTotal = amount,
                    cpf = null,
                    name = null,
                    number = null,
                    securityCode = null,
                    year = null,
                    month = null,
                    installments = if (monthly) 1 else selectedOption,
                    recurrency = monthly,
                    recurrentDay = if (monthly) installments else null,
                )
                makeCreditCardDonation(card, request, domain.donationType, token)
            }
            PaymentTypeUI.BILLET -> {
                val request = PaymentRequest(
                    paymentMethod = PaymentMethod.BILLET.value,
                    subTotal = amount,
                    cpf = cpf,
                    name = null,
                    number = null,
                    securityCode = null,
                    year = null,
                    month = null,
                    installments = 1,
                    recurrency = false,
                    recurrentDay = null,
                )
                makeBilletDonation(request, domain.donationType, token)
            }
            // When no payment type has been selected yet, nothing is sent.
            null -> return
        }
    }

    fun clearInstallments() {
        // Clears the stored day, so a monthly card donation sends a null recurrentDay until
        // setInstallments runs again.
        installments = null
    }

    fun resetSelectedOption() {
        selectedOption = 1
    }

    fun resetRecurrencePeriod() {
        recurrencePeriod.value = RecurrencePeriod.UNIQUE
    }

    fun resetDonationState() {
        donationState.value = Resource.Idle()
    }

    fun setInstallments(value: Int) {
        installments = value
    }

    fun setDonationType(donationPaymentType: DonationPaymentOptionUI) {
        this.donation.value = DonationDomain(
            donationType = donationPaymentType.resourceUri,
            name = donationPaymentType.title,
            installments = donationPaymentType.paymentOptions.installments,
            paymentOptions = donationPaymentType.paymentOptions,
            currency = donationPaymentType.currency,
        )
    }

    fun updateDonationValue(value: Double) {
        // Throws if setDonationType has not been called, because donation.value is still null. The
        // amount is changed in place on the existing object.
        this.donation.value!!.value = value
        // Assigning the same object back makes LiveData notify observers. Changing the field alone
        // would not trigger them.
        this.donation.value = this.donation.value
    }

    fun selectPaymentType(paymentTypeUI: PaymentTypeUI) {
        this.paymentType.value = paymentTypeUI
    }

    fun selectRecurrencePeriod(recurrencePeriod: RecurrencePeriod) {
        this.recurrencePeriod.value = recurrencePeriod
    }

    fun unlockUser(token: String) {
        viewModelScope.launch {
            userUnlockState.value = Resource.Processing()
            // Keeps the processing state for at least unlockDelayMillis before reporting the outcome.
            var returnResponseToUser = false

            // The unlock flow runs inside the launched coroutine, so leaving the screen and
            // clearing the ViewModel cancels it together with the timer below.
            unlockUserUseCase.observeToken(token)
                .onStart {
                    // This launch resolves to the outer coroutine scope, so the timer runs
                    // alongside the flow instead of blocking it. It flips the flag once
                    // unlockDelayMillis has passed.
                    launch {
                        delay(unlockDelayMillis)
                        returnResponseToUser = true
                    }
                }
                .catch {
                    // Polls every 100 ms until the minimum delay is over. Example: if the check
                    // fails after 500 ms, the error is published at about 3000 ms. If it fails
                    // after 4000 ms, it is published at once.
                    while (!returnResponseToUser) {
                        delay(100)
                    }
                    // The published message is the exception's toString text, not a localized
                    // string.
                    userUnlockState.value = Resource.Error(it.toString())
                }
                .collect {
                    while (!returnResponseToUser) {
                        delay(100)
                    }
                    // Every emitted value ends up as the same Processed result, whatever its
                    // content. Each emission waits for the flag first.
                    userUnlockState.value = Resource.Processed(UnlockResult(isUnlocked = false))
                }
        }
    }

    /**
     * Holds a recurrence day, not a count. donate reads it only for monthly card donations, and
     * setInstallments and clearInstallments change it.
     */
    var installments: Int? = null

    fun setSelectedOption(selected: Int) {
        selectedOption = selected
    }

    /**
     * Mutable snapshot of the chosen option. value starts at 0.0 until updateDonationValue sets
     * it, and currency is fixed when the option is chosen.
     */
    data class DonationDomain(
        var donationType: String,
        var name: String,
        var installments: Int,
        var value: Double = 0.0,
        var paymentOptions: PaymentOptionsUI,
        val currency: Currency,
    )
}

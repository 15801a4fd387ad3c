/*
 * Runs donation payments for a live detail screen and exposes their progress to the UI. Each
 * payment method sets the shared donationState to Processing, wraps a token-carrying
 * PaymentRequest and the resource URI in a DonationPayment, and calls the matching
 * DonationUseCases method. It then maps Success to a Processed DonationSuccessUI and Error to a
 * Resource.Error that carries a PaymentErrorThrowable. unlockUser reports through a separate
 * StateFlow and holds back any outcome until a fixed delay has passed. The current user is loaded
 * once at construction into userState.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.paymentnew.PaymentErrorThrowable
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UnlockStatus
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents
import br.com.velrerix.xmission.R
import app.donation.DonationPayment
import app.domain.payment.DonationUseCases
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.livedata.Event
import app.mapper2.Mapper
import payment.CreditCard as CreditCard2
import payment2.PaymentRequest
import data.response.Resource
import app.payment.ui.CreditCardUI
import app.user.User as User2

class LiveDetailDonationViewModel(
    private val donationFacade: DonationUseCases,
    private val creditCardMapper: Mapper<CreditCardUI, CreditCard2>,
    private val unlockUserUseCase: UserTokenUseCase,
    private val getUserUseCase: CurrentUserMapper,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as Idle. All three donation methods write to this one LiveData, so a later call's
     * result replaces an earlier one's.
     */
    private val _donationState = MutableLiveData<Resource<DonationSuccessUI?>>(Resource.Idle())
    val donationState: LiveData<Resource<DonationSuccessUI?>> get() = _donationState
    private val _unlockResult = MutableLiveData<Event<Boolean>>()
    val unlockResult: LiveData<Event<Boolean>> get() = _unlockResult
    /**
     * Filled only by loadUser. It has no value until getCurrentUser returns.
     */
    val userState = MutableLiveData<User2>()
    /**
     * Milliseconds passed to delay in unlockUser: the minimum time unlockStatus stays Processing
     * after a call.
     */
    private val unlockDelay: Long = 3000
    var unlockStatus = MutableStateFlow<Resource<UnlockStatus>>(Resource.Idle())
        private set

    /**
     * Runs as soon as the ViewModel is constructed, so userState starts loading before any screen
     * calls in.
     */
    init {
        loadUser()
    }

    fun makeCreditCardDonation(
        selectedCard: CreditCardUI,
        paymentData: PaymentRequest,
        donationTypeResourceUri: String,
        token: String
    ) {
        viewModelScope.launch {
            // Set before the suspending use-case call so observers can show progress.
            // viewModelScope runs on the main dispatcher, which LiveData.value requires.
            _donationState.value = Resource.Processing()

            // Converts the UI card model into the payment layer's card type.
            val creditCard = creditCardMapper.map(selectedCard)

            // Copies the listed fields of paymentData into a new request with the mapped card in
            // place. The caller's object is left unchanged, unlike the billet and Pix paths, which
            // write the token into it.
            val request = PaymentRequest(
                method = paymentData.method,
                value = paymentData.value,
                cardBrand = paymentData.cardBrand,
                cardNumber = paymentData.cardNumber,
                creditCard = creditCard,
                cashDiscount = paymentData.cashDiscount,
                saveCard = paymentData.saveCard,
                installments = paymentData.installments
            ).apply {
                // The token is assigned after construction because it is not a constructor
                // parameter here.
                this.token = token
            }

            val donation = DonationPayment(donationTypeResourceUri, request)

            // Any Result other than Success or Error reaches the empty else branch, so
            // donationState stays Processing.
            when (val result = donationFacade.donateByCreditCard(donation)) {
                is Result.Success -> {

                    val success = DonationSuccessUI(
                        isBillet = false,
                        isPix = false,
                        donationSuccessUIComponents = DonationSuccessUIComponents.CREDIT_CARD,
                    )

                    _donationState.value = Resource.Processed(success)
                }
                is Result.Error -> {
                    // Prefers the message from the result and falls back to a localized string.
                    // The same text goes into both the Resource and the throwable, which also
                    // keeps the error code.
                    val errorMessage = result.errorMessage ?: getFormattedString(
                        R.string.payment_credit_card_failed_msg
                    )
                    _donationState.value =
                        Resource.Error(
                            errorMessage,
                            PaymentErrorThrowable(
                                errorMessage,
                                result.errorCode
                            )
                        )
                }
                else -> {}
            }
        }
    }

    fun makeBilletDonation(
        paymentData: PaymentRequest,
        donationTypeResourceUri: String,
        token: String
    ) {
        viewModelScope.launch {
            _donationState.value = Resource.Processing()

            // Writes the token into the caller's own PaymentRequest object.
            paymentData.token = token
            val donation = DonationPayment(donationTypeResourceUri, paymentData)

            when (val result = donationFacade.donateByBillet(donation)) {
                is Result.Success -> {
                    // If billet is null, the digits and raw values below are null too.
                    val billet = result.data.billet

                    // The billet's digits and raw fill the third and fourth positional parameters.
                    val success = DonationSuccessUI(
                        isBillet = true,
                        isPix = false,
                        billet?.digits,
                        billet?.raw,
                        donationSuccessUIComponents = DonationSuccessUIComponents.BILLET
                    )

                    _donationState.value = Resource.Processed(success)
                }
                is Result.Error -> {
                    val errorMessage = result.errorMessage ?: getFormattedString(
                        R.string.payment_billet_failed_msg
                    )
                    _donationState.value =
                        Resource.Error(
                            errorMessage,
                            PaymentErrorThrowable(
                                errorMessage,
                                result.errorCode
                            )
                        )
                }
                else -> {}
            }
        }
    }

    fun makePixDonation(
        paymentData: PaymentRequest,
        donationTypeResourceUri: String,
        token: String
    ) {
        viewModelScope.launch {
            _donationState.value = Resource.Processing()

            paymentData.token = token
            val donation = DonationPayment(donationTypeResourceUri, paymentData)

            when (val result = donationFacade.donateByPix(donation)) {
                is Result.Success -> {
                    val pix = result.data.pix
                    // The Pix key fills both positional slots that the billet path fills with
                    // digits and raw.
                    val success = DonationSuccessUI(
                        isBillet = false,
                        isPix = true,
                        pix?.key,
                        pix?.key,
                        donationSuccessUIComponents = DonationSuccessUIComponents.PIX
                    )
                    _donationState.value = Resource.Processed(success)
                }
                is Result.Error -> {
                    val errorMessage = result.errorMessage ?: getFormattedString(
                        R.string.payment_billet_failed_msg
                    )
                    _donationState.value =
                        Resource.Error(
                            errorMessage,
                            PaymentErrorThrowable(
                                errorMessage,
                                result.errorCode
                            )
                        )
                }
                else -> {}
            }
        }
    }

    /**
     * Publishes Processing at once, then publishes no result until unlockDelay has elapsed since
     * the token flow started. For example, a reply at 500 ms is shown at about 3000 ms, while a
     * reply at 4000 ms is shown right away.
     */
    fun unlockUser(token: String) {
        viewModelScope
            .launch {
                unlockStatus.value = Resource.Processing()

                // The response is held back until unlockDelay has passed
                var returnResponseToUser = false

                unlockUserUseCase
                    .observeToken(token)
                    .onStart {
                        // This child coroutine runs alongside the collection and sets the flag
                        // after 3000 ms. The catch and collect blocks poll that flag.
                        launch {
                            delay(unlockDelay)
                            returnResponseToUser = true
                        }
                    }
                    .catch { throwable ->
                        while (!returnResponseToUser) {
                            // Polls every 100 ms, so a held-back result is released up to 100 ms
                            // after the flag is set.
                            delay(100)
                        }
                        // The error text is the throwable's toString, so it includes the exception
                        // class name.
                        unlockStatus.value = Resource.Error(throwable.toString())
                    }
                    .collect {
                        while (!returnResponseToUser) {
                            delay(100)
                        }
                        // Every emission, whatever its value, becomes
                        // Processed(UnlockStatus(false)).
                        unlockStatus.value = Resource.Processed(UnlockStatus(false))
                    }
            }
    }

    /**
     * Also called from init. Each call launches a new fetch, and the last one to finish sets
     * userState.
     */
    fun loadUser() {
        viewModelScope.launch {
            val user = getUserUseCase.getCurrentUser()
            userState.value = user
        }
    }
}

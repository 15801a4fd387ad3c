/*
 * Drives a donation payment screen through three steps: loading donation options, entering an
 * amount, and choosing how to pay. The starting step comes from the fragment parameters. The init
 * block uses it to decide whether to load the user and cards, load the donation options, or just
 * republish the payment model. Choosing a donation option sets the currency and the minimum shown
 * to the user. Submitting an amount rebuilds the payment model from the chosen donation, checks
 * the amount against billet or credit card limits, and on success restarts the flow and moves to
 * the payment form. Adding or removing a card runs in the view model scope, and the returned card
 * list is written back into the payment model.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.PaymentOptions
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem
import br.com.velrerix.presentation.paymentnew.model.PaymentStep
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.payment_boundaries_delegate.MinMax
import br.com.velrerix.xmission.R
import payment.CreditCard as CreditCard2
import app.domain.payment.CreditCardUseCases
import app.domain.payment.DonationUseCases
import kotlinx.coroutines.launch
import limits.BilletLimits
import limits.CreditCardLimits
import limits.LimitCheck
import app.livedata.postCurrentValue
import app.mapper2.ListMapper
import payment2.PaymentOption
import payment2.PaymentRequest
import data.response.Resource
import data.response.Response as Response2
import app.user.User as User2

/**
 * A non-null paymentOption seeds the payment model at creation. Without one, the model stays empty
 * until submitAmount builds it from the selected donation.
 */
class PaymentViewModel constructor(
    paymentOption: PaymentOption?,
    val paymentFragmentParams: PaymentDonationState,
    private val creditCardFacade: CreditCardUseCases,
    private val getUserUseCase: CurrentUserMapper,
    private val donationFacade: DonationUseCases,
    private val donationPaymentOptionsMapper: ListMapper<DonationType, DonationPaymentOptionUI>,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Set only by loadUserInfo, and null until that coroutine finishes. addCreditCard and
     * removeCreditCard dereference it with !!, so they depend on a user having been loaded first.
     */
    var user: User2? = null
        private set
    /**
     * A model built from a constructor option gets false as its second argument, while the one
     * built in submitAmount gets true.
     */
    private val _paymentModel: MutableLiveData<PaymentModelItem?> = if (paymentOption != null) {
        MutableLiveData(PaymentModelItem(paymentOption, false))
    } else {
        MutableLiveData()
    }
    val paymentModel: LiveData<PaymentModelItem?> = _paymentModel

    /**
     * Holds the last amount passed to onAmountChanged. buildMoney and submitAmount read it and use
     * 0.0 when it is null.
     */
    private var amount = MutableLiveData<Double>()
    var valueValid = MutableLiveData(false)

    val amountText = ObservableField<String>()
    /**
     * While this is false, isMinimumAmountReached reports true for any amount. The minimum check
     * therefore only shows after onAmountChanged has been called with confirmation true.
     */
    private var valueConfirmed = false

    private val _cardsLoading = MutableLiveData<Boolean>()
    val cardsLoadingLive: LiveData<Boolean> = _cardsLoading

    private val _pageState = MutableLiveData<Response2<Boolean>>()
    val pageStateLive: LiveData<Response2<Boolean>> = _pageState

    val paymentSummary = MutableLiveData<PaymentRequest?>(null)

    val actionState = MutableLiveData<Response2<Boolean>>()

    val step = MutableLiveData(PaymentStep.DEFINE_VALUE)

    private val errorMessageRes = MutableLiveData<Int?>()
    val errorMessage: LiveData<Int?> = errorMessageRes

    val messageArgs = MutableLiveData<Array<String>>(emptyArray())

    val selectedDonation = ObservableField<DonationSuccessUI>()

    val loadingDonations = MutableLiveData(false)

    private val donationOptionsState = MutableLiveData<Resource<List<DonationPaymentOptionUI>>>()
    val donationOptions: LiveData<Resource<List<DonationPaymentOptionUI>>>
        get() = donationOptionsState

    private val hintVisible = MutableLiveData(false)
    val hintVisibleLive: LiveData<Boolean> = hintVisible

    private val totalText = MutableLiveData<String>()
    val totalTextLive: LiveData<String> = totalText

    /**
     * Written by updateRecurrenceField: 0 for UNIQUE and 8 for MONTHLY. Any other recurrence
     * leaves it unchanged.
     */
    val recurrenceOffset = ObservableField<Int>(0)

    val donationTitle = MutableLiveData<String?>(null)

    val billetAvailable = MutableLiveData<Boolean>()

    init {
        // Starting on the payment form skips amount entry, so the user, the cards and the
        // installment hints are loaded here instead of after submitAmount.
        if (getInitialStep() == PaymentStep.CHOOSE_PAYMENT_FORM) {
            restartFlow()
        }

        step.postValue(getInitialStep())

        if (paymentFragmentParams.isLoadOptionsStep()) {
            loadDonationOptions()
        }

        // Republishes the model set by the field initializer so observers receive it.
        _paymentModel.postCurrentValue()
    }

    /**
     * The amount is paired with the currency parsed from the donation currency's name, for example
     * 25.0 with the donation's currency. A null name is passed as-is when no donation is selected.
     */
    private fun buildMoney() =
        Money(amount.value ?: 0.0, Money.parseCurrency(getCurrentDonationType()?.currency?.name))

    fun getCurrentDonationType(): DonationType? {
        return paymentFragmentParams.getDonationLive().value
    }

    fun reset() {
        resetPayment()
    }

    /**
     * Returns to the initial step and clears the error, the summary and the model. amountText is
     * cleared immediately, while the LiveData changes are posted.
     */
    fun resetPayment() {
        valueValid.postValue(false)
        step.postValue(getInitialStep())
        errorMessageRes.postValue(null)
        paymentSummary.postValue(null)
        amountText.set("")
        _paymentModel.postValue(null)
    }

    /**
     * Setting false synchronously before posting true means observers see a fresh change to true,
     * even if the value was already true.
     */
    fun restartDonationLoading() {
        resetPayment()
        loadingDonations.value = false
        loadingDonations.postValue(true)
    }

    private fun isPaymentMethodsEmpty(paymentMethods: HashMap<PaymentMethod, Boolean>): Boolean {
        return paymentMethods.isEmpty()
    }

    /**
     * Returns true only for a single entry of BILLET or BOLETO mapped to true. For example,
     * {BILLET: true} gives true, but {BILLET: true, PIX: true} gives false.
     */
    private fun isOnlyBilletAvailable(paymentMethods: HashMap<PaymentMethod, Boolean>): Boolean {
        return (paymentMethods.size == 1 && (paymentMethods[PaymentMethod.BILLET] == true || paymentMethods[PaymentMethod.BOLETO] == true))
    }

    private fun isPaymentModelReady(pmi: PaymentModelItem?): Boolean {
        return pmi?.isReady() ?: false
    }

    /**
     * Billet is offered only when the donation allows it and the currency is BRL. The shown total
     * is the billet minimum when billet is the only option, and the credit card minimum otherwise.
     * A null currency falls back to BRL.
     */
    fun selectDonationType(donationType: DonationType) {
        billetAvailable.postValue(donationType.paymentOptions.billet && donationType.currency == Currency.BRL)
        paymentFragmentParams.setDonation(donationType)
        if (donationType.paymentOptions.isBilletTheOnlyPaymentAvailable()) {
            totalText.postValue(Money(BilletLimits.MIN, donationType.currency ?: Currency.BRL).toString())
        } else {
            totalText.postValue(Money(CreditCardLimits.MIN, donationType.currency ?: Currency.BRL).toString())
        }
    }

    /**
     * Each emission of the model is mapped to the installment count that paymentFragmentParams
     * derives for it.
     */
    fun getInstallmentCountLive(): LiveData<Int> =
        Transformations.map(_paymentModel) { pmi -> paymentFragmentParams.installmentsOf(pmi).count }

    fun showHint() {
        hintVisible.postValue(true)
    }

    fun showLoadOptions() {
        step.postValue(PaymentStep.LOAD_OPTIONS)
    }

    /** Back from the amount page: to the donation types. */
    fun onBackClick() {
        showLoadOptions()
    }

    fun showDefineValue() {
        step.postValue(PaymentStep.DEFINE_VALUE)
    }

    fun selectRecurrence(recurrence: Recurrence) {
        // The strategy stores the recurrence before being notified of the change. The hints and
        // the offset are then refreshed for it.
        _paymentModel.value?.getCreditCardStrategy()?.setRecurrence(recurrence)
        _paymentModel.value?.getCreditCardStrategy()?.onRecurrenceChanged(recurrence)
        updateInstallmentHints(recurrence)
        updateRecurrenceField(recurrence)
    }

    private fun updateRecurrenceField(recurrence: Recurrence) {
        when (recurrence) {
            Recurrence.UNIQUE -> {
                recurrenceOffset.set(0)
            }

            Recurrence.MONTHLY -> {
                recurrenceOffset.set(8)
            }

            else -> {}
        }
    }

    /**
     * The first hint is always the in-cash entry. After it comes one entry for each count from 2
     * up to the installment total, unless the recurrence is monthly. For example, 3 installments
     * with UNIQUE gives in-cash, 2x and 3x, while MONTHLY gives in-cash only. The null default
     * used by restartFlow counts as not monthly.
     */
    private fun updateInstallmentHints(recurrence: Recurrence? = null) {
        val pmi = _paymentModel.value ?: return
        val hints = mutableListOf(getFormattedString(R.string.payment_hint_in_cash))
        val installments = pmi.getInstallments().count

        if (installments > 1 &&
            recurrence != Recurrence.MONTHLY
            ) {
            for (i in 2..installments) {
                hints.add(getFormattedString(R.string.payment_hint_installment_times, i))
            }
        }
        pmi.getCreditCardStrategy().cardNames.postValue(hints)
    }

    /**
     * For example, with confirmation true, 9.5 maps to false and 10.0 maps to true. The 10.0
     * threshold matches isAmountValid.
     */
    fun isMinimumAmountReached(): LiveData<Boolean> = Transformations.map(amount) {
        !valueConfirmed || it >= 10.0
    }

    fun onAmountChanged(value: Double?, valueConfirmed: Boolean) {
        // Both values are stored before any check so that isMinimumAmountReached reflects this
        // call. A null value resets the method to UNKNOWN, and an amount below 10.0 leaves the
        // selection unchanged.
        this.valueConfirmed = valueConfirmed
        this.amount.value = value

        if (value == null) {
            selectPaymentMethod(PaymentMethod.UNKNOWN)
            return
        }

        if (!isAmountValid(value)) {
            return
        }

        // With a valid amount and billet selected, the selection switches to the first enabled
        // method other than billet, in map iteration order. If no such method exists, billet stays
        // selected.
        val currentMethod = paymentModel.value?.getSelectedPaymentMethod()?.value
        if (currentMethod == PaymentMethod.BILLET) {
            val cardsMap = paymentModel.value?.getCardsMap()?.value

            if (cardsMap == null) {
                selectPaymentMethod(PaymentMethod.UNKNOWN)
                return
            }

            for ((method, enabled) in cardsMap) {
                if (enabled && method != PaymentMethod.BILLET) {
                    selectPaymentMethod(method)
                    break
                }
            }
        }
    }

    private fun isAmountValid(value: Double): Boolean {
        return value >= 10.0
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod?) {
        // The model is changed in place, so it is republished afterwards for observers to notice
        // the new method.
        _paymentModel.value?.setSelectedPaymentMethod(paymentMethod)
        _paymentModel.postCurrentValue()
    }

    private fun selectCreditCard(cardId: Int?) {
        val pmi = _paymentModel.value
        pmi?.setSelectedCard(cardId)
    }

    /**
     * A null card id is sent as 0. The returned list replaces the model's cards and rebinds the
     * remove and select callbacks to this view model.
     */
    private fun removeCreditCard(cardId: Int?) {
        val userId = user!!.id
        viewModelScope.launch {
            val cards = creditCardFacade.removeCreditCard(
                userId,
                cardId ?: 0
            )
            val pmi = _paymentModel.value
            pmi?.setCreditCards(
                cards,
                this@PaymentViewModel::removeCreditCard,
                this@PaymentViewModel::selectCreditCard,
                false
            )
        }
    }

    fun prepareCardSave() {
        // No preparation is needed before saving a card.
    }

    fun addCreditCard(creditCard: CreditCard2) {
        val userId = user!!.id
        prepareCardSave()
        // The page state goes to loading before the call and to success after the card list has
        // been replaced.
        _pageState.postValue(Response2.loading())
        viewModelScope.launch {
            val cards = creditCardFacade.addCreditCard(userId, creditCard)
            val pmi = _paymentModel.value
            pmi?.setCreditCards(
                cards,
                this@PaymentViewModel::removeCreditCard,
                this@PaymentViewModel::selectCreditCard,
                false
            )

            _pageState.postValue(Response2.success(true))
        }
    }

    /**
     * Without a ready model, this returns when money is null or positive, so only a zero or
     * negative amount gets past. Past that point, valueValid becomes true. The summary is built
     * when a model exists and money is null or non-zero; otherwise it is cleared to null.
     */
    fun updateAmountValidity(money: Money?) {
        val pmi = _paymentModel.value
        if (!isPaymentModelReady(pmi) && money == null) return
        if (!isPaymentModelReady(pmi)) {
            val amount = money?.amount?.toDouble() ?: 0.0
            if (amount > 0) return
        }
        val summary = if ((money == null || !money.isZero()) && pmi != null) {
            pmi.buildPaymentRequest(money)
        } else {
            null
        }

        valueValid.value = true
        paymentSummary.postValue(summary)
    }

    fun clearAmount() {
        // With a ready model, passing null still builds a payment request, with no money given.
        updateAmountValidity(null)
    }

    fun submitAmount() {
        // An empty input shows the enter-value hint and stops here. Otherwise, the stored amount
        // is confirmed, the model is rebuilt from the selected donation, and the limits are
        // checked.
        if (amountText.get().isNullOrEmpty()) {
            errorMessageRes.postValue(R.string.payment_hint_enter_value)
            return
        }
        // The amount the page handed over while it was typed.
        val amount = Money(
            this.amount.value ?: 0.0,
            getCurrentDonationType()?.currency ?: Currency.BRL
        )

        onAmountChanged(amount.amount.toDouble(), true)

        paymentFragmentParams.getDonationLive().value?.let {
            // Built from the currently selected donation and the entered amount, then set
            // synchronously so the method lookup below sees it.
            val option = PaymentOption(
                it.id.toInt(),
                it.resourceUri,
                it.paymentOptions.billet,
                it.paymentOptions.billet,
                3,
                it.paymentOptions.creditCard,
                it.paymentOptions.pixAvailable,
                it.paymentOptions.installments,
                false,
                amount,
                it.isRecurrenceEnabled,
                it.paymentOptions.showPixWarning
            )

            _paymentModel.value = PaymentModelItem(option, true)
        }

        // Stops with no message when there is no model or the method map is empty.
        val paymentMethods = paymentModel.value?.getPaymentMethods() ?: return
        if (isPaymentMethodsEmpty(paymentMethods)) return

        val error = validateLimits(buildMoney(), paymentMethods)

        if (error == null) {
            errorMessageRes.postValue(null)
            restartFlow()
            step.postValue(PaymentStep.CHOOSE_PAYMENT_FORM)
            return
        }

        // On a limit failure, the message argument is the limit's money text. The resource chosen
        // depends on whether the minimum or the maximum was broken.
        val errorMessageResId = when (error.minMax) {
            MinMax.MIN -> R.string.payment_hint_value_under_minimum
            MinMax.MAX -> R.string.payment_hint_value_over_maximum
        }

        messageArgs.postValue(arrayOf(error.money.toString()))

        errorMessageRes.postValue(errorMessageResId)
    }

    /**
     * Billet limits apply only when billet is the sole method; every other case uses credit card
     * limits. A null result means the amount is within limits.
     */
    private fun validateLimits(amount: Money, paymentMethods: HashMap<PaymentMethod, Boolean>): LimitCheck? {
        val checker = if (isOnlyBilletAvailable(paymentMethods)) {
            BilletLimits()
        } else {
            CreditCardLimits()
        }

        return checker.check(amount)
    }

    fun restartFlow() {
        loadUserInfo()
        updateInstallmentHints()
    }

    fun loadDonationOptions() {
        viewModelScope.launch {
            // Processing is posted first. A success posts the mapped list, and an error posts its
            // message, or an empty string if there is none. Any other result leaves the state at
            // Processing.
            donationOptionsState.postValue(Resource.Processing())

            val result = donationFacade.getDonationOptions()

            when (result) {
                is Result.Success -> donationOptionsState.postValue(Resource.Processed(donationPaymentOptionsMapper.map(result.data)))

                is Result.Error -> donationOptionsState.postValue(Resource.Error(result.errorMessage ?: ""))

                else -> {}
            }
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            // The user is stored even when null. A non-null user's CPF is copied into the billet
            // and pix strategies before the cards are loaded. Both steps are skipped when there is
            // no model.
            val user = getUserUseCase.getCurrentUser()
            this@PaymentViewModel.user = user
            if (user != null) {
                _paymentModel.value?.getBilletStrategy()?.cpf?.set(user.cpf)
                _paymentModel.value?.getPixStrategy()?.cpf?.set(user.cpf)

                loadUserCreditCards(user)
            }
        }
    }

    /**
     * Runs inside loadUserInfo's coroutine and updates whichever model is current when
     * getCreditCards returns.
     */
    private suspend fun loadUserCreditCards(user: User2) {
        val cards = creditCardFacade
            .getCreditCards(user.id)
        val pmi = _paymentModel.value
        pmi?.setCreditCards(
            cards,
            this::removeCreditCard,
            this::selectCreditCard,
            false
        )
    }

    fun hideCardsLoading() {
        _cardsLoading.postValue(false)
    }

    fun showCardsLoading() {
        _cardsLoading.postValue(true)
    }

    fun finishCardsLoading() {
        _cardsLoading.postValue(false)
    }

    fun selectDonationOption(donationPaymentOption: DonationPaymentOptionUI) {
        // Converts the chosen option into a DonationType with a zero amount in the option's
        // currency, then opens the amount step.
        selectDonationType(
            DonationType(
                donationPaymentOption.id,
                donationPaymentOption.title,
                null,
                false,
                donationPaymentOption.paymentOptions.isRecurrenceEnabled,
                donationPaymentOption.paymentOptions.let {
                    PaymentOptions(
                        it.billetEnabled,
                        it.creditCardEnabled,
                        it.pixAvailable,
                        it.installments,
                        it.showPixWarning
                    )
                },
                donationPaymentOption.resourceUri,
                Money(0, donationPaymentOption.currency)
            )
        )
        step.postValue(PaymentStep.DEFINE_VALUE)
    }

    fun getBilletConfirmationMessage(context: Context): String {
        // A missing user or email selects the message without an email. Otherwise, the email is
        // inserted into the message.
        return when (user?.email == null) {
            true -> context.getString(R.string.donation_payment_billet_confirmation_time_msg_no_email)
            else -> context.getString(
                R.string.donation_payment_billet_confirmation_time_msg,
                user!!.email,
            )
        }
    }

    fun getInitialStep(): PaymentStep {
        // The define-value check comes first, so it wins if both it and the load-options flag are
        // true.
        val paymentStep = when {
            paymentFragmentParams.isDefineValueStep() -> {
                PaymentStep.DEFINE_VALUE
            }
            paymentFragmentParams.isLoadOptionsStep() -> {
                PaymentStep.LOAD_OPTIONS
            }
            else -> {
                PaymentStep.CHOOSE_PAYMENT_FORM
            }
        }
        return paymentStep
    }

    fun updateDonationTitle() {
        selectedDonation.get()?.let {
            // Clearing to null before posting means observers see a change even when the same
            // barcode is posted again.
            donationTitle.value = null
            donationTitle.postValue(it.barcodeRaw)
        }
    }
}

/*
 * Holds the credit card choice for a payment in observables for the UI: the card list, which card
 * is selected, the installment name and the recurrence settings. setCreditCards fills the list and
 * selectCard moves the selection. validate demands exactly one selected card and reports failures
 * under PaymentMethod.CREDIT_CARD in the shared errorFields. buildPaymentInfo reads the selected
 * card and turns the chosen installment name into a count, so it should run only after validate
 * passes.
 */
package payment.strategy

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.presentation.paymentnew.model.CreditCardModel
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.RecurrenceDay
import br.com.velrerix.xmission.R
import java.util.EnumMap
import app.livedata.postCurrentValue
import payment.CreditCard as CreditCard2
import payment2.PaymentOption
import payment2.PaymentRequest

class CreditCardPaymentStrategy(
    private val entity: PaymentOption,
    private val errorFields: MutableLiveData<EnumMap<PaymentMethod, Int>>
) : PaymentStrategy {

    /**
     * A blank name means no installment choice, which buildPaymentInfo turns into one installment.
     */
    val selectedCardName = ObservableField<String>("")

    /**
     * The position in this list sets the installment count: the entry at index i means i + 1
     * installments.
     */
    val cardNames: MutableLiveData<List<String>> = MutableLiveData()

    private val cardsData = MutableLiveData<List<CreditCardModel>>()
    /**
     * This is a read-only view of cardsData, so outside code changes the list only through
     * setCreditCards and selectCard.
     */
    val cards: LiveData<List<CreditCardModel>> = cardsData

    val recurrence = MutableLiveData<Recurrence>(Recurrence.UNIQUE)

    val recurrenceDay = MutableLiveData<RecurrenceDay>(RecurrenceDay.FIRST)

    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.CREDIT_CARD

    override fun validate(): Boolean {

        val map = EnumMap<PaymentMethod, Int>(PaymentMethod::class.java)

        // Because let is not safe-called, a null card list gives null here, and the first branch
        // reports that as no card selected; two or more selected cards get their own message.
        cardsData.value?.filter { it.isSelected.value == true }.let {
            when {
                it.isNullOrEmpty() -> map[PaymentMethod.CREDIT_CARD] = R.string.payment_warn_select_card
                it.size > 1 -> map[PaymentMethod.CREDIT_CARD] = R.string.payment_warn_insert_card
            }
        }

        errorFields.value = map

        return map.isEmpty()
    }

    override fun buildPaymentInfo(subTotal: Money?): PaymentRequest? {

        // first throws NoSuchElementException when the list holds no selected card, so this relies
        // on validate having passed; a null list just leaves every card field null.
        val selectedCard = cardsData.value?.first { it.isSelected.value == true }

        // Example: with cardNames "1x", "2x", "3x" and "2x" selected, indexOf gives 1, so 2
        // installments; a name not in the list gives -1, so 0; a null cardNames gives null.
        val installments = if (selectedCardName.get()?.isBlank() == true) 1 else {
            cardNames.value?.indexOf(selectedCardName.get())?.plus(1)
        }

        return PaymentRequest(
            paymentMethod = "credit",
            subTotal = subTotal ?: entity.getPrice(),
            cpf = null,
            name = selectedCard?.creditCard?.name,
            number = selectedCard?.creditCard?.number,
            securityCode = selectedCard?.creditCard?.cvv,
            year = selectedCard?.creditCard?.expirationYear,
            month = selectedCard?.creditCard?.expirationMonth,
            installments = installments,
            recurrency = recurrence.value == Recurrence.MONTHLY,
            recurrentDay = recurrenceDay.value?.value
        )
    }

    override fun isAvailable() = entity.isCreditCard()

    /**
     * This does not store the new recurrence. For MONTHLY it resets the installment name to the
     * first entry, which buildPaymentInfo turns into one installment.
     */
    fun onRecurrenceChanged(recurrence: Recurrence) {

        if (recurrence == Recurrence.MONTHLY) {
            selectedCardName.set(cardNames.value?.get(0))
        }
    }

    fun selectCard(id: Int?) {

        // Every card is cleared first, so an id that matches no card leaves none selected.
        cardsData.value?.forEach { it.setSelected(false) }

        cardsData.value?.firstOrNull { it.creditCard?.id == id }?.setSelected(true)

        cardsData.postCurrentValue()
    }

    fun setRecurrence(newRecurrence: Recurrence) {
        this.recurrence.value = newRecurrence
    }

    fun setRecurrenceDay(newRecurrenceDay: RecurrenceDay) {
        this.recurrenceDay.value = newRecurrenceDay
    }

    /**
     * Replaces the whole list. Without renewal, each model gets null rather than true or false for
     * its selected argument.
     */
    fun setCreditCards(
        creditCardList: List<CreditCard2>,
        onRemoveCreditCard: (Int) -> Unit,
        onSelectCreditCard: (Int) -> Unit,
        isRenewActive: Boolean,
    ) {
        // When renewal is active, only the first card starts selected
        cardsData.value = creditCardList.mapIndexed { index, item ->
            CreditCardModel(item, onRemoveCreditCard, onSelectCreditCard, if (isRenewActive) index == 0 else null)
        }
    }
}

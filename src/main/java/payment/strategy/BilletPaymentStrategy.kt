/*
 * Validates and builds a billet payment from a CPF the user enters through the observable cpf
 * field. validate checks that field, publishes any error keyed by PaymentMethod.BILLET to the
 * shared errorFields LiveData and returns whether none was found. buildPaymentInfo then packs the
 * CPF and subtotal into a request with every card field null, and isAvailable reads the
 * PaymentOption to decide whether billet is offered.
 */
package payment.strategy

import analytics.CardNumberValidator
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.xmission.R
import java.util.EnumMap
import payment2.PaymentOption
import payment2.PaymentRequest

class BilletPaymentStrategy(
    private val entity: PaymentOption,
    private val errorFields: MutableLiveData<EnumMap<PaymentMethod, Int>>
) : PaymentStrategy {

    val cpf: ObservableField<String> = ObservableField("")

    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.BILLET

    override fun validate(): Boolean {

        val map = EnumMap<PaymentMethod, Int>(PaymentMethod::class.java)

        cpf.get().orEmpty().let {
            when {
                // A blank CPF never reaches the validity check, because when takes only the first
                // matching branch.
                it.isBlank() -> map[PaymentMethod.BILLET] = R.string.payment_warn_cpf_required
                // The cpf is checked as a CPF (its check digits); only a non-blank value reaches this
                // check.
                !CardNumberValidator.isValidCpf(it) -> map[PaymentMethod.BILLET] = R.string.payment_warn_cpf_invalid
            }
        }

        // The whole map is replaced on each call, so an earlier error disappears once the CPF
        // passes.
        errorFields.value = map

        return map.isEmpty()
    }

    override fun buildPaymentInfo(subTotal: Money?): PaymentRequest? {

        // This does not call validate itself; a null subTotal falls back to the option's own
        // price.
        return PaymentRequest(
            paymentMethod = "billet",
            subTotal = subTotal ?: entity.getPrice(),
            cpf = cpf.get(),
            name = null,
            number = null,
            securityCode = null,
            year = null,
            month = null,
            installments = null,
            recurrency = false,
            recurrentDay = null
        )
    }

    override fun isAvailable() = entity.isBoleto() || entity.isBilletChecked()
}

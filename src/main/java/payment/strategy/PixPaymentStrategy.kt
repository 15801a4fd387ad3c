/*
 * Validates and builds a Pix payment from the CPF held in the observable cpf field. validate
 * records a required or invalid CPF message under PaymentMethod.PIX in the shared errorFields,
 * replacing any earlier map, and returns true only when the map is empty. buildPaymentInfo sends
 * that CPF with the subtotal and leaves every card field null.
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

class PixPaymentStrategy(
    private val entity: PaymentOption,
    private val errorFields: MutableLiveData<EnumMap<PaymentMethod, Int>>
) : PaymentStrategy {

    val cpf: ObservableField<String> = ObservableField("")

    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.PIX

    override fun validate(): Boolean {

        val map = EnumMap<PaymentMethod, Int>(PaymentMethod::class.java)

        cpf.get().orEmpty().let {
            when {
                // A blank CPF never reaches the validator, because when stops at the first match.
                it.isBlank() -> map[PaymentMethod.PIX] = R.string.payment_warn_cpf_required
                !CardNumberValidator.isValidCpf(it) -> map[PaymentMethod.PIX] = R.string.payment_warn_cpf_invalid
            }
        }

        errorFields.value = map

        return map.isEmpty()
    }

    /**
     * The return type is narrowed from the interface's nullable one to a non-null request; a null
     * subTotal falls back to the option's price.
     */
    override fun buildPaymentInfo(subTotal: Money?): PaymentRequest {

        return PaymentRequest(
            paymentMethod = "pix",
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

    override fun isAvailable() = entity.isPixAvailable()
}

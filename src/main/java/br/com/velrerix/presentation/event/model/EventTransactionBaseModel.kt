/*
 * Wraps an EventTransactionOutput for display, reading payment, status and code strings straight
 * from it on each access. It also picks the copy-button label from the parsed payment method.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.MutableLiveData
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.xmission.R
import event.model.EventTransactionOutput
import payment2.Payment

open class EventTransactionBaseModel(val entity: EventTransactionOutput) {
    /**
     * The default does nothing; the property is open and var so the action can be replaced.
     */
    open var copyCode: () -> Unit = {}

    /**
     * Starts with no value until something posts to it.
     */
    var digitsCopied = MutableLiveData<Boolean>()

    val payment: Payment
        get() = entity.payment

    val paymentTypeNameResource: Int
        get() = PaymentMethodModel(entity.payment.parseMethod()).titleRes

    val paymentStatus: String?
        get() = entity.payment.getStatus()

    val billetDigits: String?
        get() = entity.digits

    val billetDigitsRaw: String?
        get() = entity.digitsRaw

    val pixDigits: String?
        get() = entity.pixKey

    val copyCodeButtonText: Int
        get() = if (entity.payment.parseMethod() == PaymentMethod.PIX) {
            R.string.event_transaction_item_copy_code_for_pix
        } else {
            R.string.event_transaction_item_copy_code
        }
}

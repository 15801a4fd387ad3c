/*
 * Maps a payment method to its display string resource, with BILLET and BOLETO sharing one label.
 */
package br.com.velrerix.presentation.event.model

import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.xmission.R

class PaymentMethodModel(
    val paymentMethod: PaymentMethod,
) {

    val titleRes: Int
        get() = when (paymentMethod) {
            PaymentMethod.PIX -> R.string.payment_type_pix
            PaymentMethod.CREDIT_CARD -> R.string.payment_type_credit_card
            PaymentMethod.BILLET,
            PaymentMethod.BOLETO,
            -> R.string.payment_type_billet
            PaymentMethod.FREE -> R.string.payment_type_free
            PaymentMethod.UNKNOWN -> R.string.payment_type_unknown
        }
}

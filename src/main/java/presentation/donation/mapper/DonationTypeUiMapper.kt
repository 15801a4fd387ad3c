/*
 * Converts a domain donation type into a UI payment option. The id and resource URI are copied,
 * and the name becomes the title. Payment options pass through the injected mapper, and a missing
 * currency falls back to Money.getCurrency().
 */
package presentation.donation.mapper

import app.mapper2.Mapper
import app.payment.ui.PaymentOptionsUI
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.PaymentOptions
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI

class DonationTypeUiMapper(private val paymentOptionsMapper: Mapper<PaymentOptions, PaymentOptionsUI>) :
    Mapper<DonationType, DonationPaymentOptionUI> {
    override fun map(input: DonationType): DonationPaymentOptionUI {
        return DonationPaymentOptionUI(
            id = input.id,
            title = input.name,
            paymentOptions = paymentOptionsMapper.map(input.paymentOptions),
            resourceUri = input.resourceUri,
            currency = input.currency ?: Money.getCurrency()
        )
    }
}

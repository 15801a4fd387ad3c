/*
 * Translates a donation type response into the domain DonationType, delegating payment options to
 * the injected mapper and copying id, name, image and resource URI unchanged.
 */
package donation.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.PaymentOptions

class DonationTypeMapper(
    private val paymentOptionsMapper: Mapper<PaymentOptionsResponse, PaymentOptions>
) : Mapper<DonationTypeResponse, DonationType> {

    override fun map(input: DonationTypeResponse) = DonationType(
        id = input.id,
        name = input.name,
        image = input.image,
        isHighlighted = input.highlighted ?: false,
        isRecurrenceEnabled = input.isRecurrenceEnabled ?: false,
        paymentOptions = paymentOptionsMapper.map(input.paymentOptions),
        resourceUri = input.resourceUri,
        amount = input.currency?.let { Money.fromCurrency(it) }
    )

}

/*
 * Builds the network request for a donation, delegating conversion of the payment data to the
 * injected mapper and copying the rest directly.
 */
package donation.mapper

import app.donation.DonationPayment
import app.mapper2.Mapper
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.paymentnew.PaymentDataRequest
import payment2.PaymentRequest

class DonationRequestMapper(
    private val paymentDataToRequestMapper: Mapper<PaymentRequest, PaymentDataRequest>
) : Mapper<DonationPayment, DonationRequest> {

    /**
     * The donation's type becomes the request's requestId field.
     */
    override fun map(input: DonationPayment) =
        DonationRequest(
            requestId = input.type,
            paymentData = paymentDataToRequestMapper.map(input.paymentData)
        )
}

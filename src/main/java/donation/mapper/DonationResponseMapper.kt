/*
 * Converts a donation response into the app's Donation, filling only the billet or pix detail that
 * matches the response's payment method.
 */
package donation.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.payment.PaymentMethod
import payment.Billet
import payment.Pix

class DonationResponseMapper : Mapper<DonationResponse, app.donation.Donation> {
    override fun map(input: DonationResponse) =
        app.donation.Donation(
            id = input.id,
            billet = if (PaymentMethod.BILLET.method == input.method) {
                Billet(
                    digits = input.digits ?: "",
                    raw = input.digitsRaw ?: ""
                )
            } else null,
            pix = if (PaymentMethod.PIX.method == input.method) {
                Pix(
                    key = input.pixKey ?: "",
                    qrCode = input.pixQrCode ?: ""
                )
            } else null
        )
}

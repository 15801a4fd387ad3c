/*
 * Maps each payment method to the three string resources a donation success screen uses: title,
 * subtitle and main action label. The StringRes annotations let lint check that only string
 * resource ids are passed.
 */
package br.com.velrerix.presentation.donation

import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

enum class DonationSuccessUIComponents(
    @StringRes val titleResource: Int,
    @StringRes val subtitleResource: Int,
    @StringRes val mainActionResource: Int
) {
    BILLET(
        R.string.donation_payment_billet_almost_there_label,
        R.string.donation_payment_billet_pending,
        R.string.payment_billet_success_hint_barcode
    ),
    PIX(
        R.string.donation_payment_pix_almost_there_label,
        R.string.donation_payment_pix_pending,
        R.string.donation_payment_pix_pending_hint_bar_code
    ),
    /**
     * Unlike the billet and Pix entries, the card entry uses shared payment success strings and a
     * generic acknowledgement action.
     */
    CREDIT_CARD(
        R.string.payment_credit_card_success_title,
        R.string.payment_credit_card_success_msg,
        R.string.label_got_it
    )
}

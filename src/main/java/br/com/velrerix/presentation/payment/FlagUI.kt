/*
 * Pairs each credit card brand with a string resource for its label and a drawable resource for
 * its flag icon.
 */
package br.com.velrerix.presentation.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

enum class FlagUI(@StringRes val labelResId: Int, @DrawableRes val imageResId: Int) {
    VISA(R.string.payment_credit_card_visa_label, R.drawable.ic_credit_card_flag_visa),
    MASTERCARD(R.string.payment_credit_card_master_label, R.drawable.ic_credit_card_flag_master),
    DINERS(R.string.payment_credit_card_diners_label, R.drawable.ic_credit_card_flag_diners),
    AMEX(R.string.payment_credit_card_amex_label, R.drawable.ic_credit_card_flag_amex),
    /**
     * Catch-all entry: unlike the brand entries, it points at the default flag drawable.
     */
    UNKNOWN(R.string.payment_credit_card_unknown_label, R.drawable.ic_credit_card_flag_default)
}

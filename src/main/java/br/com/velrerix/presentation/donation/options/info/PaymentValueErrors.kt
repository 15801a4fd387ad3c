/*
 * Extension functions on the donation fragment binding that put a localized validation message
 * into valueLayout's error slot; each call replaces any error already shown, and none of them
 * clears it.
 */
package br.com.velrerix.presentation.donation.options.info

import br.com.velrerix.xmission.R
import app.databinding.DonationFragmentBinding2

/**
 * Show error when amount over maximum acceptable.
 *
 * @param [value] The current amount inputted.
 */
fun DonationFragmentBinding2.showOverMaximumError(value: String) {
    valueLayout.error =
        valueLayout.context.getString(R.string.payment_hint_value_over_maximum, value)
}

/**
 * Unlike the over-maximum message, this one takes no format argument.
 */
fun DonationFragmentBinding2.showUnderMinimumError() {
    valueLayout.error = valueLayout.context.getString(R.string.payment_hint_value_under_minimum)
}

fun DonationFragmentBinding2.showEmptyValueError() {
    valueLayout.error = valueLayout.context.getString(R.string.payment_hint_enter_value)
}

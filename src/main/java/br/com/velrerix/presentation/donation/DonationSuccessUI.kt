/*
 * Holds what a donation success screen shows: payment kind flags, optional barcode text and its
 * set of strings.
 */
package br.com.velrerix.presentation.donation

data class DonationSuccessUI(
    val isBillet: Boolean,
    val isPix: Boolean,
    val barcodeFormatted: String? = "",
    val barcodeRaw: String? = "",
    val donationSuccessUIComponents: DonationSuccessUIComponents
)

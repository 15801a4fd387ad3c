/*
 * Pairs a Pix key with its QR code, both kept as plain strings.
 */
package payment

data class Pix (
    val key: String,
    val qrCode: String,
)

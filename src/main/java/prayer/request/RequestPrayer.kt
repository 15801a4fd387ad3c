/*
 * Holds the fields of a prayer request; hasWhatsapp is nullable, so it may be left unset.
 */
package prayer.request

data class RequestPrayer(
    val user: String,
    val description: String,
    val requestType: String,
    val hasWhatsapp: Boolean?
)

package feeling

/**
 * A testimony sent with a feeling; the form's check box travels as has_whatsapp.
 */
data class Testimony(
    val id: Int?,
    val description: String?,
    val hasWhatsapp: Boolean?
)

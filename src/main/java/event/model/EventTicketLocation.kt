package event.model

/**
 * The address of a ticket's event; every part may be missing.
 */
data class EventTicketLocation(
    val address: String?,
    val addressComplement: String?,
    val addressNumber: String?,
    val city: String?,
    val country: String?,
    val neighborhood: String?,
    val state: String?,
    val zipCode: String?
) {
    /** The address on one line, its present parts joined by commas. */
    val name: String
        get() = listOf(
            listOfNotNull(address, addressNumber).filter { it.isNotBlank() }.joinToString(", "),
            addressComplement,
            neighborhood,
            listOfNotNull(city, state).filter { it.isNotBlank() }.joinToString(" - "),
        ).filter { !it.isNullOrBlank() }.joinToString(", ")
}

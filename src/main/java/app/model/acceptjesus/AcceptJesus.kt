/*
 * Holds one person's acceptance form; because it is a data class, equality compares all six
 * fields.
 */
package app.model.acceptjesus

import util.datetime.DateValue

data class AcceptJesus(
    val name: String,
    val birthday: DateValue,
    val cellphone: String,
    val email: String,
    val transmission: String,
    val hasWhatsapp: Boolean,
)

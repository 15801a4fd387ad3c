/*
 * Holds up to two phone numbers and an email, and any of them may be null.
 */
package app.user

data class TertiaryGroup(val phone: String?, val phone2: String?, val email: String?)

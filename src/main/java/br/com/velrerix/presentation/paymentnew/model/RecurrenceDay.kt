/*
 * Four fixed charge days; strValue is the number as text, so SECOND gives "10".
 */
package br.com.velrerix.presentation.paymentnew.model

/** The day of the month a monthly payment is charged on: 5, 10, 20 or 25. */
enum class RecurrenceDay(val value: Int) {
    FIRST(5),
    SECOND(10),
    THIRD(20),
    FOURTH(25);

    /** The day as the text of its radio button. */
    val strValue: String
        get() = value.toString()
}

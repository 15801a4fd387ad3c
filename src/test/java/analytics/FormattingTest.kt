/*
 * Pins DateFormatter's strict parsing and age arithmetic, and CurrencyFormatter's separators and
 * sign.
 */
package analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormattingTest {

    @Test
    fun dateParsingRejectsImpossibleDatesAndRoundTrips() {
        // The 29th of February outside a leap year gives null, not a day rolled into March.
        assertNull(DateFormatter.parse("29/02/2023", "dd/MM/yyyy"))
        val leapDay = DateFormatter.parse("29/02/2024", "dd/MM/yyyy")
        // Parsing with one pattern and formatting with another keeps the same day.
        assertEquals("2024-02-29", DateFormatter.format(leapDay, "yyyy-MM-dd"))
    }

    @Test
    fun ageCountsOnlyBirthdaysAlreadyReached() {
        val birth = DateFormatter.parse("15/06/2000", "dd/MM/yyyy").time
        val dayBefore = DateFormatter.parse("14/06/2024", "dd/MM/yyyy")
        val birthday = DateFormatter.parse("15/06/2024", "dd/MM/yyyy")
        // The day before the birthday the new year is not yet counted (23); on the birthday it is
        // (24).
        assertEquals(23, DateFormatter.getAge(birth, dayBefore))
        assertEquals(24, DateFormatter.getAge(birth, birthday))
    }

    @Test
    fun currencyUsesBrazilianSeparators() {
        // A dot groups thousands, a comma marks decimals with two digits kept, and the minus goes
        // before the currency symbol.
        assertEquals("R$ 1.234,50", CurrencyFormatter.format(1234.5))
        assertEquals("-R$ 0,99", CurrencyFormatter.format(-0.99))
    }
}

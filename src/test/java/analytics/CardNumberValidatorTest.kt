/*
 * Pins CardNumberValidator's rules with an accepted input and one or more rejected ones each: the
 * card checksum, the CPF check digits, real calendar days and full names.
 */
package analytics

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardNumberValidatorTest {

    @Test
    fun cardNumberNeedsTheLuhnCheckSum() {
        // Doubling every second digit from the right gives 7 ones doubled to 14 and the leading 4
        // doubled to 8. The other eight ones add 8, so the sum is 30, a multiple of 10.
        assertTrue(CardNumberValidator.isValid("4111 1111 1111 1111"))
        // The last digit 2 makes the same sum 31, so the check fails.
        assertFalse(CardNumberValidator.isValid("4111 1111 1111 1112"))
        assertFalse(CardNumberValidator.isValid("4111"))
    }

    @Test
    fun cpfNeedsBothCheckDigitsAndMoreThanOneDigitValue() {
        assertTrue(CardNumberValidator.isValidCpf("529.982.247-25"))
        // The same digits pass with or without the dots and dash.
        assertTrue(CardNumberValidator.isValidCpf("52998224725"))
        assertFalse(CardNumberValidator.isValidCpf("529.982.247-24"))
        // All ones passes both check digits (54 and 65 each leave 10 mod 11, giving digit 1), so
        // only the repeated-digit rule rejects it.
        assertFalse(CardNumberValidator.isValidCpf("111.111.111-11"))
    }

    @Test
    fun datesMustExistOnTheCalendar() {
        assertTrue(CardNumberValidator.isValidDate("30/04/2024"))
        // The 31st of a 30-day month does not exist and is refused.
        assertFalse(CardNumberValidator.isValidDate("31/04/2024"))
    }

    @Test
    fun fullNameNeedsFirstAndLastName() {
        assertTrue(CardNumberValidator.isValidFullName("Ana Maria"))
        assertFalse(CardNumberValidator.isValidFullName("Ana"))
        // A word of digits does not count as a last name.
        assertFalse(CardNumberValidator.isValidFullName("Ana 123"))
    }
}

/*
 * Wraps a phone number's digit string and formats it for display. format chooses a mask by digit
 * count and hands it to applyMask, which copies literal mask characters and fills each '#' in
 * turn. withCountryCode returns the digits with a prefix.
 */
package app.user

data class Phone(
    val digits: String,
) {
    companion object {}

    // Fills each '#' of the mask with the next digit; stops as soon as the digits run out.
    private fun String.applyMask(mask: String): String {
        val result = StringBuilder()
        var digitsCounter = 0
        for (maskChar in mask) {
            if (maskChar == '#') {
                try {
                    // An index past the end throws, and the catch ends the loop, which drops the
                    // rest of the mask. For example, "1234567890" with the 10-digit mask gives
                    // "(12)3456-7890".
                    val char = this[digitsCounter++]
                    result.append(char)
                } catch (e: Exception) {
                    break
                }
            } else {
                result.append(maskChar)
            }
        }

        return result.toString()
    }

    fun format(): String {
        // Any other length uses the eleven-slot mask, so 12 digits lose the last one and 123456789
        // stops at "(12)34567-89".
        return when(digits.length) {
            10 -> digits.applyMask("(##)####-#####")
            11 -> digits.applyMask("(##)#####-####")
            13 -> digits.applyMask("### (##)####-####")
            14 -> digits.applyMask("### (##)#####-####")
            else -> digits.applyMask("(##)#####-####")
        }
    }

    /**
     * A '+' anywhere leaves the digits unchanged; otherwise "119" becomes "+55119".
     */
    fun withCountryCode() = if (digits.contains("+")) digits else "+55$digits"
}

/*
 * Formats and strips text for masked fields: applyMask lays raw characters into a pattern, while
 * unmask and normalize remove every character that is not part of the value.
 */
package app.util3

/**
 * Plain text helpers for masked input: documents, phones and typed amounts.
 */
object CurrencyTextUtils {

    /**
     * Fills each '#' of [mask] with the next character of [value]; other mask characters are
     * copied. Output stops where the value runs out, so short input gives a partial mask.
     */
    @JvmStatic
    fun applyMask(mask: String, value: String?): String {
        val source = value.orEmpty()
        val result = StringBuilder()
        var index = 0
        for (maskChar in mask) {
            if (maskChar == '#') {
                if (index >= source.length) break
                // Value characters are not checked, so letters can fill '#' slots too.
                result.append(source[index++])
            } else {
                // Literals are written only while value characters remain, so mask "##.##" with
                // "123" gives "12.3", and with "12" gives "12" rather than "12."; value characters
                // beyond the mask are dropped.
                if (index >= source.length) break
                result.append(maskChar)
            }
        }
        return result.toString()
    }

    /** Drops mask characters (dots, dashes, slashes, brackets, spaces), e.g. a formatted CPF. */
    @JvmStatic
    fun unmask(value: String?): String = value.orEmpty().replace("[^0-9A-Za-z]".toRegex(), "")

    /**
     * Drops the currency sign, grouping and decimal separators and spaces from a typed amount,
     * so "R$ 1.234,56" gives "R123456" (the amount in cents, after the currency letters).
     */
    @JvmStatic
    fun normalize(value: String?): String = value.orEmpty().replace("[$.,\\s\\u00A0]".toRegex(), "")
}

/*
 * Holds an amount as a BigDecimal with a Currency, refuses arithmetic or comparison across
 * currencies, and formats or parses amounts by locale. parse2 chains stripNonNumeric, padAmount,
 * normalizeDigits and parseLocalized, and any missing currency comes from defaultCurrency.
 * Parceling writes the amount, then the currency name.
 */
package br.com.velrerix.domain.model.currency

import android.os.Parcel
import android.os.Parcelable
import analytics.SessionManager
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

data class Money(
    val amount: BigDecimal,
    val currency: Currency,
) : Parcelable, Serializable {
    /**
     * valueOf goes through Double.toString, so 0.1 gives exactly 0.1 and 2.0 keeps scale 1.
     */
    constructor(
        amount: Double,
        currency: Currency,
    ) : this(BigDecimal.valueOf(amount), currency)

    constructor(
        amount: Int,
        currency: Currency,
    ) : this(BigDecimal(amount), currency)

    constructor(
        amount: String,
        currency: Currency,
    ) : this(BigDecimal(amount), currency)

    operator fun plus(other: Money) = applyIfSameCurrency(other) { copy(amount = amount.add(other.amount)) }

    operator fun minus(other: Money) = applyIfSameCurrency(other) { copy(amount = amount.subtract(other.amount)) }

    /**
     * Scale is ignored here, so 1.0 and 1.00 compare as 0.
     */
    operator fun compareTo(other: Money) = applyIfSameCurrency(other) { amount.compareTo(other.amount) }

    private fun <T> applyIfSameCurrency(
        money: Money,
        block: (Money) -> T,
    ): T {
        if (currency != money.currency) {
            throw IllegalArgumentException("Different currencies: $currency and ${money.currency}")
        }
        return block(money)
    }

    /**
     * Uses compareTo rather than equals, since BigDecimal equals would say 0.00 is not ZERO.
     */
    fun isZero() = amount.compareTo(BigDecimal.ZERO) == 0

    /** The amount in cents (hundredths), rounded half up: 12.345 gives 1235. */
    val inCents: Long
        get() = amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toLong()

    /**
     * Throws IllegalArgumentException if the enum name is not an ISO 4217 code; the locale picks
     * separators and symbol placement.
     */
    fun format(locale: Locale): String =
        NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = java.util.Currency.getInstance(this@Money.currency.name)
        }.format(amount)

    /**
     * Compares by value, so 1.0 and 1.00 in the same currency are equal; a different currency is
     * never equal.
     */
    override fun equals(other: Any?): Boolean = other is Money && currency == other.currency && compareTo(other) == 0

    /**
     * Trailing zeros are stripped so that 1.0 and 1.00, which equals treats as the same, hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = amount.stripTrailingZeros().hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        val locale = Locale.getDefault()
        return format(locale)
    }

    companion object {
        fun stripNonNumeric(s: String) = s.replace("[^0-9.,]".toRegex(), "")

        fun digitsOnly(text: String): String = text.replace("[^0-9]".toRegex(), "")

        /**
         * Any failure, such as no session user or a name not in Currency, yields BRL.
         */
        fun defaultCurrency(): Currency =
            try {
                Currency.valueOf(SessionManager.getManager().user.currency)
            } catch (e: Exception) {
                Currency.BRL
            }

        /**
         * Pads short input: "12" becomes "0012" and "125" becomes "0125", while one character or
         * none is appended to the locale's formatted zero before stripping.
         */
        private fun padAmount(
            s: String,
            currency: Currency?,
            locale: Locale,
        ): String {
            if (s.length > 3) return stripNonNumeric(s)

            return when (s.length) {
                3 -> "0" + stripNonNumeric(s)
                2 -> "00" + stripNonNumeric(s)
                else -> stripNonNumeric("${Money(0.0, currency ?: defaultCurrency()).format(locale)}$s")
            }
        }

        /**
         * Input shorter than four characters hits get(3), throws, and comes back trimmed but
         * otherwise unchanged.
         */
        private fun normalizeDigits(s: String): String {
            val sb = StringBuilder()
            sb.append(s.trim())
            // Moves a non-digit character found at index 3, or else at index 1, to index 2.
            try {
                with(sb) {
                    val stringDigits = digitsOnly(get(3).toString())

                    // In "123,4" the comma sits at index 3, so it swaps with index 2 and gives
                    // "12,34".
                    if (stringDigits.isEmpty()) {
                        val tmp = get(3)
                        setCharAt(3, get(2))
                        setCharAt(2, tmp)
                        return@with
                    }

                    val stringDigits2 = digitsOnly(get(1).toString())

                    // "0,125" has a digit at index 3 but a comma at index 1, so the swap gives
                    // "01,25".
                    if (stringDigits2.isEmpty()) {
                        val tmp = get(1)
                        setCharAt(1, get(2))
                        setCharAt(2, tmp)
                    }
                }
            } catch (e: StringIndexOutOfBoundsException) {
                // If the string size is not long enough it's ok to ignore this exception.
            }
            return sb.toString().trim()
        }

        /**
         * NumberFormat returns a Long or Double whose toString is dot-decimal, so "1.234,56" in a
         * comma-decimal locale gives "1234.56"; it throws ParseException when no number starts the
         * text.
         */
        private fun parseNumber(
            s: String,
            locale: Locale,
        ) = NumberFormat.getInstance(locale).parse(stripNonNumeric(s)).toString()

        /** A zero amount in the currency named [currencyName] (the default one when unknown). */
        fun fromCurrency(currencyName: String?): Money = Money(0, parseCurrency(currencyName))

        /** The session user's currency, BRL when unknown. */
        fun getCurrency(): Currency = defaultCurrency()

        /**
         * Null (through !!) and names not in Currency, matched case-sensitively, both fall back to
         * defaultCurrency.
         */
        fun parseCurrency(s: String?): Currency =
            try {
                Currency.valueOf(s!!)
            } catch (e: Exception) {
                defaultCurrency()
            }

        fun parseLocalized(
            s: String,
            currency: Currency?,
            locale: Locale,
        ): Money =
            Money(
                parseNumber(s, locale),
                currency ?: defaultCurrency(),
            )

        /**
         * Empty input is zero; otherwise text like "0,125" in a comma-decimal locale is normalized
         * to "01,25" and read as 1.25.
         */
        fun parse2(
            userInput: String,
            currency: Currency?,
            locale: Locale = Locale.getDefault(),
        ): Money {
            if (userInput.isEmpty()) return parseLocalized("0", currency, locale)
            val stripped = stripNonNumeric(userInput)
            return parseLocalized(normalizeDigits(padAmount(stripped, currency, locale)), currency, locale)
        }

        @JvmField val CREATOR =
            object : Parcelable.Creator<Money> {
                override fun createFromParcel(source: Parcel): Money =
                    Money(source.readSerializable() as BigDecimal, Currency.valueOf(source.readString()!!))

                override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes the amount first as a Serializable, then the currency name, matching CREATOR.
        dest.writeSerializable(amount)
        dest.writeString(currency.name)
    }
}

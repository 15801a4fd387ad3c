/*
 * Builds a four-field card form and turns its text into a card. Each field is an EditText added in
 * declaration order, so children 0 to 3 are number, expiry, security code and name. isValid checks
 * all four together and sets or clears each field's error. getCreditCard reads the same trimmed
 * text without checking it. The two static helpers need no view, so they can be called and tested
 * on their own.
 */
package br.com.velrerix.presentation.base.components

import analytics.CardNumberValidator
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag
import br.com.velrerix.xmission.R
import java.util.Calendar

/**
 * The form of a new card: number, expiry ("MM/YY"), security code and the holder's name. [isValid]
 * checks every field and shows what is wrong; [getCreditCard] builds the card with its brand found
 * from the number.
 */
class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Property initializers run in declaration order and each one calls field(), which adds the
     * view, so moving one of these lines changes its child index.
     */
    private val numberField = field(R.string.credit_card_view_number_hint, InputType.TYPE_CLASS_NUMBER)
    private val expirationField = field(R.string.credit_card_view_expiration_hint, InputType.TYPE_CLASS_DATETIME)
    private val cvvField = field(R.string.credit_card_view_cvv_hint, InputType.TYPE_CLASS_NUMBER)
    private val nameField = field(R.string.credit_card_view_name_hint, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)

    /**
     * This runs after the four fields are added; the orientation still applies to them because
     * layout happens later.
     */
    init {
        orientation = VERTICAL
    }

    /**
     * Each field gets the full width and only the height it needs.
     */
    private fun field(hintRes: Int, type: Int) = EditText(context).also {
        it.setHint(hintRes)
        it.inputType = type
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Null text becomes "", and surrounding spaces are dropped. A field of only blanks therefore
     * counts as empty for every check.
     */
    private fun text(field: EditText) = field.text?.toString()?.trim().orEmpty()

    /** Each wrong field gets its message; true when none is wrong. */
    fun isValid(): Boolean {
        // Each field is paired with a message id, or with null when it passes. Every check runs,
        // with no early exit, so every field's error is updated on every call.
        val errors = listOf(
            numberField to (if (CardNumberValidator.isValid(text(numberField))) null else R.string.credit_card_view_number_invalid),
            expirationField to (if (isValidExpiration(text(expirationField), Calendar.getInstance())) null else R.string.credit_card_view_expiration_invalid),
            cvvField to (if (text(cvvField).matches(Regex("\\d{3,4}"))) null else R.string.credit_card_view_cvv_invalid),
            nameField to (if (CardNumberValidator.isValidName(text(nameField))) null else R.string.credit_card_view_name_invalid),
        )
        // A null error clears a message left from an earlier call.
        errors.forEach { (field, error) -> field.error = error?.let { context.getString(it) } }
        // The form is valid only when no pair carries a message.
        return errors.all { it.second == null }
    }

    /**
     * This does not validate the fields, so callers should call isValid first.
     */
    fun getCreditCard(): CreditCard {
        // Only digits are kept. For example, "4111 1111 1111 1111" becomes sixteen digits, and
        // that form is also what flagOf sees.
        val number = text(numberField).replace(Regex("[^0-9]"), "")
        return CreditCard(number, text(expirationField), text(cvvField), text(nameField), flagOf(number))
    }

    companion object {
        /** "MM/YY" (or "MM/YYYY") with a month 1 to 12, not before the month of [today]. */
        @JvmStatic
        fun isValidExpiration(expiration: String, today: Calendar): Boolean {
            // matchEntire needs the whole trimmed text to match: two-digit month, slash, then two
            // or four digits. "7/30" fails here.
            val match = Regex("(\\d{2})/(\\d{2}|\\d{4})").matchEntire(expiration.trim()) ?: return false
            val month = match.groupValues[1].toInt()
            // A two-digit year gets 2000 added; a four-digit year stays as typed.
            val year = match.groupValues[2].toInt().let { if (it < 100) 2000 + it else it }
            // "00" and "13" are both refused here.
            if (month !in 1..12) return false
            val thisYear = today.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added to compare with the typed month.
            val thisMonth = today.get(Calendar.MONTH) + 1
            // A card expiring in the current month and year still passes.
            return year > thisYear || (year == thisYear && month >= thisMonth)
        }

        /** The brand by the number's leading digits (IIN ranges). */
        @JvmStatic
        fun flagOf(number: String): CreditCardFlag = when {
            // The checks run in order and the first match wins. Anything starting with 4 is VISA
            // before any other pattern is tried.
            number.startsWith("4") -> CreditCardFlag.VISA
            Regex("^(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720))").containsMatchIn(number) -> CreditCardFlag.MASTERCARD
            // 34 and 37 are caught here before the next line, so "37…" is AMEX and "36…" is
            // DINERS.
            Regex("^3[47]").containsMatchIn(number) -> CreditCardFlag.AMEX
            Regex("^3(0[0-5]|[68])").containsMatchIn(number) -> CreditCardFlag.DINERS
            // Starts with 35 followed by 28, 29 or 3 to 8.
            Regex("^35(2[89]|[3-8])").containsMatchIn(number) -> CreditCardFlag.JCB
            Regex("^(6011|65|64[4-9])").containsMatchIn(number) -> CreditCardFlag.DISCOVER
            else -> CreditCardFlag.UNKNOWN
        }
    }
}

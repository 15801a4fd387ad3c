/*
 * Pure static checks that answer false, and never throw, for null or malformed input. Card numbers
 * use the Luhn sum, CPF numbers the two weighted mod-11 check digits, and dates a non-lenient
 * parse; the rest use a single regular expression on the trimmed text.
 */
package analytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks for what users type into forms: card numbers, CPF, names, e-mail, dates and CEP.
 */
public final class CardNumberValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9+._%\\-]{1,256}@[A-Za-z0-9][A-Za-z0-9\\-]{0,64}(\\.[A-Za-z0-9][A-Za-z0-9\\-]{0,25})+");
    /** Letters (accented too), with single spaces, apostrophes, dots or hyphens between them. */
    private static final Pattern NAME = Pattern.compile("\\p{L}+([ '.\\-]+\\p{L}+)*\\.?");
    private static final Pattern ZIP_CODE = Pattern.compile("\\d{5}-?\\d{3}");
    private static final String DATE_PATTERN = "dd/MM/yyyy";

    private CardNumberValidator() {
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    /**
     * A card number of 13 to 19 digits (spaces and dashes ignored) whose Luhn check sum holds.
     */
    public static boolean isValid(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("[0-9 \\-]+")) {
            return false;
        }
        String number = digits(cardNumber);
        if (number.length() < 13 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // Walks from the rightmost digit, doubling every second one; a doubled digit above 9 loses
        // 9 (7 becomes 14, then 5). For 4111 1111 1111 1111 the undoubled digits give 8 and the
        // doubled ones 7×2 plus 4×2 = 22, so the sum is 30 and the number passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    public static boolean isValidName(String name) {
        return name != null && name.trim().length() >= 2 && NAME.matcher(name.trim()).matches();
    }

    /** A valid name with at least a first and a last name. */
    public static boolean isValidFullName(String name) {
        // Splits the trimmed text on runs of whitespace. Two words separated by a space give two
        // parts, while a single hyphenated word is one part and fails.
        return isValidName(name) && name.trim().split("\\s+").length >= 2;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * A CPF with 11 digits (dots and dash allowed) whose two check digits match; numbers made of
     * one repeated digit are refused.
     */
    public static boolean isValidCpf(String cpf) {
        if (cpf == null || !cpf.trim().matches("\\d{3}\\.?\\d{3}\\.?\\d{3}-?\\d{2}")) {
            return false;
        }
        String number = digits(cpf);
        // A number of one repeated digit, such as 111.111.111-11, passes the check-digit
        // arithmetic, so it is refused first.
        if (number.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(number, 9) == number.charAt(9) - '0'
                && checkDigit(number, 10) == number.charAt(10) - '0';
    }

    /**
     * Weights the first length digits from length+1 down to 2 and takes (sum×10) mod 11, with a
     * rest of 10 counting as 0; a weighted sum of 295 gives 2950 mod 11 = 2. The second check
     * digit uses the first one as its tenth input.
     */
    private static int checkDigit(String number, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (number.charAt(i) - '0') * (length + 1 - i);
        }
        int rest = (sum * 10) % 11;
        return rest == 10 ? 0 : rest;
    }

    /** A real calendar date written as dd/MM/yyyy. */
    public static boolean isValidDate(String date) {
        // The regular expression fixes the field widths; the non-lenient parse then rejects
        // impossible values such as month 13.
        if (date == null || !date.trim().matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.ROOT);
        format.setLenient(false);
        try {
            format.parse(date.trim());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** A Brazilian CEP: eight digits, optionally written 00000-000. */
    public static boolean isValidZipCode(String zipCode) {
        return zipCode != null && ZIP_CODE.matcher(zipCode.trim()).matches();
    }
}

/*
 * Every call builds a fresh non-lenient SimpleDateFormat with the pt-BR locale, so no instance is
 * shared between threads. Parsing comes in two strengths: parse and parseToCalendar answer null on
 * bad input, while getDateFromString throws. format and getString behave the same for a Date or a
 * Calendar.
 */
package analytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with explicit patterns, in Brazilian Portuguese (month and weekday
 * names such as "mar" or "domingo").
 */
public final class DateFormatter {

    public static final Locale LOCALE = new Locale("pt", "BR");

    private DateFormatter() {
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, LOCALE);
        // A date such as 31/02/2024 is rejected instead of rolling over into March.
        format.setLenient(false);
        return format;
    }

    public static String format(Date date, String pattern) {
        return formatter(pattern).format(date);
    }

    public static String format(Calendar calendar, String pattern) {
        return format(calendar.getTime(), pattern);
    }

    public static String getString(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getString(Calendar calendar, String pattern) {
        return format(calendar, pattern);
    }

    /**
     * @return the parsed moment, or null when the text is null or does not match the pattern.
     */
    public static Calendar parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // Trims before parsing. Both the formatter and the new Calendar use the device's
            // default time zone.
            Date date = formatter(pattern).parse(text.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar parseToCalendar(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * For values that must be well formed (server dates): an unparseable text is an error.
     */
    public static Calendar getDateFromString(String text, String pattern) {
        // Null text also throws here, since parse answers null for it.
        Calendar calendar = parse(text, pattern);
        if (calendar == null) {
            throw new IllegalArgumentException("Date \"" + text + "\" does not match " + pattern);
        }
        return calendar;
    }

    /** Whole years from the birth date until today. */
    public static int getAge(Date birthDate) {
        return getAge(birthDate, Calendar.getInstance());
    }

    /**
     * Lets the caller fix today. Subtracts the years and takes one off while this year's birthday
     * is still ahead. Someone born on day 15 and checked on day 14 of the same month 24 years
     * later gets 23. Someone born on the 29th of February counts a year older only from the 1st of
     * March in a non-leap year.
     */
    static int getAge(Date birthDate, Calendar today) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        boolean birthdayNotReached = today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH));
        if (birthdayNotReached) {
            age--;
        }
        return age;
    }
}

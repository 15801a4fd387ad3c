/*
 * Converts between epoch milliseconds and Calendar, returning null for null input; a new Calendar
 * uses the default time zone and locale.
 */
package app.util.date;

import java.util.Calendar;

public class DateConverter {

    public static Calendar millisToCalendar(Long value) {
        if (value == null) {
            return null;
        }
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(value);
        return date;
    }

    public static Long calendarToMillis(Calendar date) {
        return date == null ? null : date.getTime().getTime();
    }
}

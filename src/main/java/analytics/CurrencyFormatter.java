/*
 * Uses pt-BR symbols, a dot for thousands and a comma for decimals, with always two decimals.
 */
package analytics;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts in Brazilian reais, e.g. 1234.5 as "R$ 1.234,50".
 */
public final class CurrencyFormatter {

    private static final String SYMBOL = "R$";

    private CurrencyFormatter() {
    }

    public static String format(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00",
                DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
        // The absolute value is formatted and the sign is put before the symbol, so -5 gives "-R$
        // 5,00".
        String digits = format.format(Math.abs(value));
        return (value < 0 ? "-" : "") + SYMBOL + " " + digits;
    }

    public static String format(BigDecimal value) {
        return format(value.doubleValue());
    }
}

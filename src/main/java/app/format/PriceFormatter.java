package app.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Money and weight as the screens show them, in Brazilian Portuguese.
 */
public final class PriceFormatter {
    private static final Locale BRAZIL = new Locale("pt", "BR");

    private PriceFormatter() {}

    /**
     * A price in reais, e.g. 12.5 gives "R$ 12,50". A null price gives an empty text.
     */
    public static String format(Number value) {
        if (value == null) {
            return "";
        }
        return NumberFormat.getCurrencyInstance(BRAZIL).format(value.doubleValue());
    }

    /**
     * A weight in kilograms, written like the product amounts: below 1 kg in grams ("500g"),
     * otherwise in kilograms ("1,5kg"). A null weight gives null.
     */
    public static String formatWeight(Double kilos) {
        if (kilos == null) {
            return null;
        }
        if (kilos < 1.0) {
            return Math.round(kilos * 1000) + "g";
        }
        return new DecimalFormat("0.###", new DecimalFormatSymbols(BRAZIL)).format(kilos) + "kg";
    }
}

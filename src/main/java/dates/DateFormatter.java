package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the list screens show them, in Brazilian Portuguese: "03/01/2025" and "10:05".
 */
public final class DateFormatter {
    private static final Locale BRAZIL = new Locale("pt", "BR");

    private DateFormatter() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", BRAZIL).format(date);
    }

    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", BRAZIL).format(date);
    }
}

package util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * The list and map builders the request code uses (the Kotlin collection functions), and the date,
 * time and number texts of the screens and of the order sent.
 */
public final class MapUtils {
    private static final Locale BRAZIL = new Locale("pt", "BR");

    private MapUtils() {}

    /**
     * The pairs as a list, in order, e.g. the query parameters of a request.
     */
    @SafeVarargs
    public static <K, V> List<Pair<K, V>> pairsToList(Pair<K, V>... pairs) {
        return Arrays.asList(pairs);
    }

    @SafeVarargs
    public static <K, V> ArrayList<Pair<K, V>> pairsToMutableList(Pair<K, V>... pairs) {
        return new ArrayList<>(Arrays.asList(pairs));
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    /**
     * The pairs as a map that keeps their order.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /**
     * A copy of the map in the same order, handed on as the request's payment object.
     */
    public static <K, V> Map<K, V> normalize(Map<K, V> map) {
        return new LinkedHashMap<>(map);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static String currencySymbol() {
        return "R$";
    }

    /**
     * Hours and minutes, e.g. "08:30".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", BRAZIL).format(date);
    }

    /**
     * Date and time with the zone, as the order is sent, e.g. "2024-05-10T08:30:00-0300".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", BRAZIL).format(date);
    }

    /**
     * The day alone, e.g. "10/05/2024", as the chat groups its messages.
     */
    public static String formatDay(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", BRAZIL).format(date);
    }

    /**
     * The number with at most maxDecimals decimals, e.g. (2, 3.0) gives "3" and (2, 1.5) "1,5".
     */
    public static String formatDecimal(int maxDecimals, double value) {
        DecimalFormat format = new DecimalFormat("0", new DecimalFormatSymbols(BRAZIL));
        format.setMaximumFractionDigits(maxDecimals);
        return format.format(value);
    }
}

package utils;

import java.util.Map;

import util.MapUtils;

/**
 * The payment part of a billing request, as MapUtils.normalize makes it.
 */
public final class PaymentDataMapper {
    private PaymentDataMapper() {
    }

    public static <K, V> Map<K, V> map(Map<K, V> payment) {
        return MapUtils.normalize(payment);
    }
}

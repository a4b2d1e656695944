package app.utils;

import android.os.Bundle;

import java.util.Map;

/**
 * An analytics event's parameters as the SDKs take them: text, whole and decimal numbers and
 * flags keep their type; anything else is sent as its text.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle toBundle(Map<?, ?> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, value == null ? null : String.valueOf(value));
            }
        }
        return bundle;
    }
}

/*
 * Builds the base key-value map sent with every tracking event. It fills in the brand's keys, the
 * market id, a device id that persists across launches, and a fixed source value. The map is a
 * LinkedHashMap, so keys keep the order they were added. Event classes merge this map into their
 * own parameters before serializing it to JSON.
 */
package app.crm;

import com.caltanor.core.CoreApp;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.brand.Brand;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventDefaults {
    /**
     * Missing brand or market values become empty strings, so the five base keys are always
     * present. "user" is added only when the current customer has an id.
     */
    public static final LinkedHashMap defaultParameters() {
        Brand brand = BrandMarketCache.getCurrentBrand();
        String empty = "";
        String impulseApiKey;
        if (brand == null || (impulseApiKey = brand.getImpulseApiKey()) == null) {
            impulseApiKey = "";
        }
        Brand secretKeyBrand = BrandMarketCache.getCurrentBrand();
        String impulseSecretKey;
        if (secretKeyBrand == null || (impulseSecretKey = secretKeyBrand.getImpulseSecretKey()) == null) {
            impulseSecretKey = "";
        }
        Market market = BrandMarketCache.getCurrentMarket();
        String marketId;
        if (market == null || (marketId = market.getId()) == null) {
            marketId = "";
        }
        Customer customer = Customer.Companion.getCurrent();
        // In order: apiKey, secretKey, deviceId, source and salesChannel.
        Pair[] parameters = new Pair[5];
        parameters[0] = new Pair<>("apiKey", impulseApiKey);
        parameters[1] = new Pair<>("secretKey", impulseSecretKey);
        // The device id is loaded once from storage and generated and stored when none was saved yet.
        if (CoreApp.uniqueDeviceId == null) {
            // The loaded value is cached in the static field, so storage is read only on the first
            // call of a process.
            CoreApp.uniqueDeviceId = CoreApp.Companion.getDatabase().getString("UNIQUE_DEVICE_ID");
            // An empty stored value means none was saved yet; a random UUID is created and written
            // back so later launches reuse it.
            if (CoreApp.uniqueDeviceId.length() == 0) {
                CoreApp.uniqueDeviceId = UUID.randomUUID().toString();
                PreferencesStore database = CoreApp.Companion.getDatabase();
                String newDeviceId = CoreApp.uniqueDeviceId;
                database.putString("UNIQUE_DEVICE_ID", newDeviceId == null ? "" : newDeviceId);
            }
        }
        String deviceId = CoreApp.uniqueDeviceId;
        String deviceIdValue = deviceId != null ? deviceId : empty;
        parameters[2] = new Pair<>("deviceId", deviceIdValue);
        parameters[3] = new Pair<>("source", "app");
        parameters[4] = new Pair<>("salesChannel", marketId);
        LinkedHashMap param = MapsKt.linkedMapOf(parameters);
        // The current customer itself is assumed to be non-null; only its id may be missing.
        if (customer.getId() != null) {
            // Sent as a nested object, for example {"user": {"id": "42"}} for customer id 42.
            String customerId = String.valueOf(customer.getId());
            param.put("user", kotlin.collections.MapsKt.mapOf(new Pair<>("id", customerId)));
        }

        return param;
    }
}

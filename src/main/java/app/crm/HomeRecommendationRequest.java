/*
 * Runs once offers have loaded and requests the "home" page recommendations from the collector.
 * The reply goes through ImpulseResultHandlerTop to an ImpulseRecommendationCallback, which holds
 * the store id, the caller's callback and those offers. The request carries ProductTracker's
 * tracking parameters, an Accept-Encoding header and the device id as x-user-id.
 */
package app.crm;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import http.ApiRequest;
import kotlin.Pair;
import kotlin.Unit;
import network.ApiCaller;
import network.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HomeRecommendationRequest extends Lambda implements Function2 {
    public final String storeId;
    public final Function2<List<Mix>, String, Unit> callback;

    public HomeRecommendationRequest(String str, ResultCallback resultCallback) {
        super(2);
        this.storeId = str;
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        // The offers list must be non-null. The error argument is not consulted, so the
        // recommendation request goes out either way.
        Intrinsics.checkNotNullParameter(list, "offers");
        // The offers travel inside this callback, so later steps can return them if
        // recommendations fail.
        ImpulseRecommendationCallback impulseRecommendationCallback = new ImpulseRecommendationCallback(this.storeId, this.callback, list);
        ArrayList parameters = MapUtils.pairsToMutableList(new Pair[]{new Pair("name", "home")});
        parameters.addAll(ProductTracker.trackingParameters());
        // header takes the value first and the name second, as the x-user-id call below also
        // shows.
        ApiRequest header = HtmlFormatter.buildRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v0/pages/recommendations", null, null, parameters, 1).header("gzip", "Accept-Encoding");
        // Loads the device id, creating and storing a new one on first use.
        if (CoreApplication.uniqueDeviceId == null) {
            CoreApplication.uniqueDeviceId = CoreApplication.Companion.getPreferences().getString("UNIQUE_DEVICE_ID");
            // An empty stored id is treated as none, so a random UUID is created and stored under
            // "UNIQUE_DEVICE_ID" for later calls.
            if (CoreApplication.uniqueDeviceId.length() == 0) {
                CoreApplication.uniqueDeviceId = UUID.randomUUID().toString();
                PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                String storedId = CoreApplication.uniqueDeviceId;
                preferences.putString("UNIQUE_DEVICE_ID", storedId == null ? "" : storedId);
            }
        }
        String deviceId = CoreApplication.uniqueDeviceId;
        // Sends an empty header value if the id is still null.
        ApiCaller.sendAsync(header.header(deviceId != null ? deviceId : "", "x-user-id"), new ImpulseResultHandlerTop(impulseRecommendationCallback));
        return Unit.INSTANCE;
    }
}

package app.crm;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.CoreApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import http.ApiRequest;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.RequestFactory;

/**
 * Asks the recommendation collector (appConfig.collectorUrl) for the widgets of a product page.
 * The callback gets the "top" recommendations, the "middle" ones, the widgets' impression links
 * and an error; on any failure all four are null.
 */
public final class ProductTracker {

    private ProductTracker() {
    }

    /**
     * The query parameters every recommendation request carries: the brand's impulse keys, the
     * device id, the source and the market as sales channel (see EventDefaults).
     */
    public static List<Pair<String, Object>> trackingParameters() {
        ArrayList<Pair<String, Object>> parameters = new ArrayList<>();
        for (Object entry : EventDefaults.defaultParameters().entrySet()) {
            Map.Entry parameter = (Map.Entry) entry;
            // The customer goes in the events' bodies as an object, which a query cannot hold.
            if (!"user".equals(parameter.getKey())) {
                parameters.add(new Pair<>((String) parameter.getKey(), parameter.getValue()));
            }
        }
        return parameters;
    }

    public static void fetchRecommendations(int productId, Function4 callback) {
        ArrayList<Pair<String, ?>> parameters = new ArrayList<>();
        parameters.add(new Pair<>("name", "product"));
        parameters.add(new Pair<>("productId", String.valueOf(productId)));
        parameters.addAll(trackingParameters());
        ApiRequest request = RequestFactory.createRequest(
                AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v0/pages/recommendations", null, parameters, 1);
        // Loads the device id, creating and storing a new one on first use.
        if (CoreApplication.currentTag == null) {
            CoreApplication.currentTag = CoreApplication.getDatabase().getString("UNIQUE_DEVICE_ID");
            if (CoreApplication.currentTag.isEmpty()) {
                CoreApplication.currentTag = UUID.randomUUID().toString();
                CoreApplication.getDatabase().putString("UNIQUE_DEVICE_ID", CoreApplication.currentTag);
            }
        }
        ApiCaller.sendAsync(request.header(CoreApplication.currentTag, "x-user-id"), new ResultHandler(callback));
    }

    /** The same request, under the name the V2 detail screen calls it by. */
    public static void loadRecommendations(int productId, Function4 callback) {
        fetchRecommendations(productId, callback);
    }

    /** Hands a parsed answer to ImpulseParser and a failed one to ImpulseFailureHandler. */
    static final class ResultHandler extends Lambda implements Function3 {
        final Function4 callback;

        ResultHandler(Function4 callback) {
            super(3);
            this.callback = callback;
        }

        @Override
        public Object invoke(Object request, Object response, Object result) {
            c8.ApiResult.onSuccess((c8.ApiResult) result, new ImpulseParser(callback));
            c8.ApiResult.onFailure((c8.ApiResult) result, new ImpulseFailureHandler(callback));
            return Unit.INSTANCE;
        }
    }
}

/*
 * Handles a successful customer CRM response. It reads the JSON body's "customer" object, turns it
 * into CustomerCRMPropz with the Gson instance from PriceFormat, and calls the two-argument
 * callback with that customer and a null message.
 */
package app.crm2;

import com.caltanor.core.model.crm.CustomerCRMPropz;

import org.json.JSONObject;

import app.text.PriceFormat;

public final class CustomerCrmParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2<CustomerCRMPropz, String, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object argument) {
        try {
            responses.JsonResponse apiResponse = (responses.JsonResponse) argument;
            JSONObject responseJson = apiResponse.getBody();
            // optJSONObject returns null when "customer" is missing or not an object. The
            // callback then receives a null customer and a null error message.
            JSONObject customerJson = responseJson.optJSONObject("customer");
            if (customerJson == null) {
                this.callback.invoke(null, null);
                return kotlin.Unit.INSTANCE;
            }
            // The JSON object is turned back into a string so Gson can map its fields onto
            // CustomerCRMPropz.
            Object parsed = PriceFormat.getGson().fromJson(customerJson.toString(), CustomerCRMPropz.class);
            CustomerCRMPropz customerCrmPropz = (CustomerCRMPropz) parsed;
            // A null second argument marks success; the null-customer branch above also passes
            // null there.
            this.callback.invoke(customerCrmPropz, null);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including one thrown by the callback itself, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public CustomerCrmParser(kotlin.jvm.functions.Function2<? super CustomerCRMPropz, ? super String, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function2<CustomerCRMPropz, String, kotlin.Unit>) callback;
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

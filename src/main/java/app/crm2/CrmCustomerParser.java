/*
 * Success handler for a customer request: it takes the "payload" object from the JSON body, maps
 * it with Gson to a customer model and passes that to the callback, or passes null when there is
 * no payload. JSON or Gson exceptions propagate unchecked through rethrow, and then the callback
 * is not called.
 */
package app.crm2;

import com.caltanor.core.model.crm.IzioCRMCustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class CrmCustomerParser extends Lambda implements Function1 {
    public final Function1<IzioCRMCustomer, Unit> callback;

    public CrmCustomerParser(Function1<? super IzioCRMCustomer, Unit> function1) {
        super(1);
        this.callback = (Function1) function1;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            responses.JsonResponse apiResponse = (responses.JsonResponse) o;
            Intrinsics.checkNotNullParameter(apiResponse, "it");
            // optJSONObject returns null when "payload" is missing or not an object. The
            // callback then receives null.
            JSONObject jSONObject = apiResponse.getBody().optJSONObject("payload");
            if (jSONObject == null) {
                this.callback.invoke(null);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullExpressionValue(jSONObject, "json");
            // Gson maps the payload by field name; keys with no matching field are ignored, and
            // fields with no key keep their default values.
            IzioCRMCustomer customer = (IzioCRMCustomer) new com.google.gson.GsonBuilder().create()
                    .fromJson(jSONObject.toString(), IzioCRMCustomer.class);
            this.callback.invoke(customer);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

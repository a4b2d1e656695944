package app.crm2;

import com.caltanor.core.model.crm.CustomerCRMPropz;

import org.json.JSONObject;

import app.format.PriceFormat;

/**
 * Parses the "customer" object of the response into CustomerCRMPropz. It then calls the callback
 * with that object and a null error message.
 */
public final class CustomerCrmParser extends mg.k_2 implements lg.l_2 {
    public final lg.p_2<CustomerCRMPropz, String, ag.p_2> callback;

    @Override
    public final Object invoke(Object argument) {
        try {
            z7.a apiResponse = (z7.a) argument;
            JSONObject responseJson = apiResponse.b();
            // A missing "customer" key throws JSONException. That exception is rethrown unchecked,
            // so the callback is never reached.
            JSONObject customerJson = responseJson.getJSONObject("customer");
            Object parsed = PriceFormat.getGson().c(CustomerCRMPropz.class, customerJson.toString());
            CustomerCRMPropz customerCrmPropz = (CustomerCRMPropz) parsed;
            this.callback.invoke(customerCrmPropz, null);
            return ag.p_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CustomerCrmParser(lg.p_2<? super CustomerCRMPropz, ? super String, ag.p_2> callback) {
        super(1);
        this.callback = (lg.p_2<CustomerCRMPropz, String, ag.p_2>) callback;
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

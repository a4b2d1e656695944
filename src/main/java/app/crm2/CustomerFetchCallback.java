/*
 * Reads the member JSON answered by the profile save and writes it onto the current Customer in
 * place, then hands that same object to the callback. An error result, or a body that fails to
 * parse or cast, hands null instead. Fields set before a failure stay set on the current customer,
 * since nothing is rolled back.
 */
package app.crm2;

import com.caltanor.core.model.Address;
import com.caltanor.core.model.Customer;

import org.json.JSONObject;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The Mercafacil member saved by the profile form ({client_id or cpf, name, email, phone,
 * address{...}}) over the current customer, or null when the save failed.
 */
public final class CustomerFetchCallback extends Lambda implements Function3 {
    public final Function1<Customer, Unit> callback;

    public CustomerFetchCallback(Function1<? super Customer, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        if (result.getError() != null) {
            callback.invoke(null);
            return Unit.INSTANCE;
        }
        try {
            JSONObject user = new JSONObject((String) result.getValue());
            Customer customer = Customer.Companion.getCurrent();
            // client_id wins; cpf is read only when client_id is absent. With org.json's
            // optString, {"cpf":"1"} gives "1", and a body with neither key gives "".
            customer.setDocument(user.optString("client_id", user.optString("cpf")));
            customer.setName(user.optString("name"));
            customer.setEmail(user.optString("email"));
            customer.updatePhoneNumber(user.optString("phone"));
            JSONObject address = user.optJSONObject("address");
            // With no address object, the customer keeps the address it already had.
            if (address != null) {
                customer.setAddress(new Address(null, address.optString("street"), address.optString("federative_unit"), address.optString("city"),
                        address.optString("neighborhood"), address.optString("postal_code"), address.optString("number"), address.optString("complement")));
            }
            callback.invoke(customer);
        } catch (Exception e) {
            // Catches a JSONException from a malformed body or a ClassCastException when the value
            // is not a String. Earlier setters have already run by then.
            callback.invoke(null);
        }
        return Unit.INSTANCE;
    }
}

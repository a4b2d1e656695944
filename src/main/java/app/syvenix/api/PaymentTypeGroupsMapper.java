package app.syvenix.api;

import com.caltanor.core.model.PaymentTypeGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GET v2 /markets/{m}/payment_type_groups: the payment type groups, each with its payment
 * types.
 */
public final class PaymentTypeGroupsMapper extends GsonMapper<List<PaymentTypeGroup>> {
    public PaymentTypeGroupsMapper(Gson gson) {
        super(gson, TypeToken.getParameterized(List.class, PaymentTypeGroup.class).getType());
    }
}

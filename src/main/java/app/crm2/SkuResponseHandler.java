/*
 * Turns the network result of a Propz SKU request into the two-argument callback. An error passes
 * its localized message with null details. Otherwise the JsonResponse content is parsed with Gson
 * into one ProductDetailsPropz.
 */
package app.crm2;

import com.caltanor.core.model.ProductDetailsPropz;
import com.google.gson.Gson;

import java.util.Collections;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import responses.JsonResponse;

/**
 * Reads the Propz SKU answer (the product's details) into the callback as ([details], null), or
 * (null, the error's message).
 */
public final class SkuResponseHandler extends Lambda implements Function3 {
    public final Function2 callback;

    public SkuResponseHandler(Function2 callback) {
        super(3);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        if (result.getError() != null) {
            callback.invoke(null, result.getError().getLocalizedMessage());
        } else {
            ProductDetailsPropz details = new Gson().fromJson(((JsonResponse) result.getValue()).content, ProductDetailsPropz.class);
            // singletonList makes an immutable one-element list, so the receiver cannot add to it.
            // Gson gives null for empty content, and that null would be the list's element.
            callback.invoke(Collections.singletonList(details), null);
        }
        return Unit.INSTANCE;
    }
}

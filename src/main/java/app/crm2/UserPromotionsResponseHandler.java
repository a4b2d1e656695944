/*
 * Turns the network result of a Propz user promotions request into an OfferPropzCallback. An error
 * passes only its localized message. Success extracts the promotions array from the JsonResponse
 * and parses it into OfferCRMPropz offers.
 */
package app.crm2;

import com.caltanor.core.model.crm.OfferCRMPropz;

import app.text.PriceFormat;
import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import responses.JsonResponse;

/**
 * Reads the Propz user promotions answer, {total, promotions:[...]}, into the callback as (offers,
 * null), or (null, the error's message).
 */
public final class UserPromotionsResponseHandler extends Lambda implements Function3 {
    public final OfferPropzCallback callback;

    public UserPromotionsResponseHandler(OfferPropzCallback callback) {
        super(3);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        if (result.getError() != null) {
            callback.invoke(null, result.getError().getLocalizedMessage());
        } else {
            // The array is looked up through PriceFormat.getJsonArray with the keys "it" and
            // "promotions". The "total" field is not read here.
            callback.invoke(OfferCRMPropz.Companion.parseList(PriceFormat.getJsonArray((JsonResponse) result.getValue(), "it", "promotions")), null);
        }
        return Unit.INSTANCE;
    }
}

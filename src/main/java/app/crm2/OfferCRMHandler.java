package app.crm2;

import com.caltanor.core.model.crm.OfferCRM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a page of the customer's Propz offers to the offers screen's callback as (offers, null
 * member, error).
 */
public final class OfferCRMHandler extends Lambda<Unit> implements OfferListCallback {
    public final Integer page;
    public final Function3 callback;

    public OfferCRMHandler(Integer page, Function3 callback) {
        super(2);
        this.page = page;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<OfferCRM> offers, String error) {
        callback.invoke(offers, null, error);
        return Unit.INSTANCE;
    }
}

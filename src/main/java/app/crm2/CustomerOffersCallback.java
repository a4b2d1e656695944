package app.crm2;

import com.caltanor.core.model.crm.OfferCRMPropz;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The customer's Propz promotions as listed: those that name their products get the products'
 * details (OfferInclusionFilter), and the result goes on as club offers.
 */
public final class CustomerOffersCallback extends Lambda<Unit> implements OfferPropzCallback {
    public final OfferInclusionFilter filter;

    public CustomerOffersCallback(OfferListCallback next) {
        super(2);
        this.filter = new OfferInclusionFilter(next);
    }

    @Override
    public Unit invoke(List<OfferCRMPropz> offers, String error) {
        filter.invoke(offers, error);
        return Unit.INSTANCE;
    }
}

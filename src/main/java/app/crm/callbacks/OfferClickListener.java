package app.crm.callbacks;

import com.caltanor.core.model.crm.OfferCRM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The club offer card's "selected" action. The card opens the offer's product itself
 * (MainClickListener kind 7), so nothing more is done here.
 */
public final class OfferClickListener extends Lambda<Unit> implements Function1<OfferCRM, Unit> {
    public static final OfferClickListener INSTANCE = new OfferClickListener();

    private OfferClickListener() {
        super(1);
    }

    @Override
    public Unit invoke(OfferCRM offer) {
        return Unit.INSTANCE;
    }
}

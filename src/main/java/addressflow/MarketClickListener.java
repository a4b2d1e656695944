package addressflow;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.Market;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Market picker of AddressActivity (several markets serve the CEP): the market tapped goes on to
 * selectMarket.
 */
public final class MarketClickListener extends Lambda implements Function2 {
    public final AddressActivity activity;

    public MarketClickListener(AddressActivity addressActivity) {
        super(2);
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        this.activity.selectMarket((Market) item);
        return Unit.INSTANCE;
    }
}

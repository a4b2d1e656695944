package addressflow;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.Neighborhood;
import com.caltanor.core.singletons.ClientAddresss;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;

/**
 * Neighbourhood picker of AddressActivity, shown when no market serves the CEP directly. The
 * neighbourhood tapped is stored on the address and the markets are looked up again for it.
 */
public final class ClickActionLambda extends Lambda implements Function2 {
    public final AddressActivity activity;

    public ClickActionLambda(AddressActivity addressActivity) {
        super(2);
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        Neighborhood neighborhood = (Neighborhood) item;
        ClientAddresss clientAddresss = ClientAddresss.Companion.getInstance();
        clientAddresss.setNeighborhood(neighborhood.getName());
        clientAddresss.setNeighborhoodId(neighborhood.getId());
        String cep = clientAddresss.getCep();
        this.activity.loadMarketsByCep(cep != null ? HtmlFormatter.digitsOnly(cep) : null, Integer.valueOf(neighborhood.getId()));
        return Unit.INSTANCE;
    }
}

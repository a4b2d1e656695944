package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.Market;
import com.caltanor.core.model.Neighborhood;
import com.caltanor.core.singletons.ClientAddresss;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /markets/by_neighborhood, answered as {markets, neighborhoods, neighborhood}. The
 * neighbourhoods the brand serves (offered when no market serves the CEP) and the neighbourhood
 * of the CEP (or the one asked for) are stored in ClientAddresss first; then the callback gets
 * (markets, null), or (null, message) on failure.
 */
public final class NeighborhoodMarketsHandler extends Lambda implements Function3 {
    public final Function2<List<Market>, String, Unit> callback;

    public NeighborhoodMarketsHandler(Function2<? super List<Market>, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (!apiResult.isSuccess()) {
            callback.invoke(null, Replies.message(apiResult.error));
            return Unit.INSTANCE;
        }
        JsonObject json = Replies.json(apiResult.value);
        ClientAddresss address = ClientAddresss.Companion.getInstance();
        address.setNeighborhoods(Replies.list(json.get("neighborhoods"), Neighborhood.class));
        JsonElement own = json.get("neighborhood");
        // A CEP that lies in no known neighbourhood leaves the stored one as it is.
        if (own != null && own.isJsonObject()) {
            Neighborhood neighborhood = Replies.object(own, Neighborhood.class);
            address.setNeighborhoodId(neighborhood.getId());
            address.setNeighborhood(neighborhood.getName());
        }
        callback.invoke(Replies.list(json.get("markets"), Market.class), null);
        return Unit.INSTANCE;
    }
}

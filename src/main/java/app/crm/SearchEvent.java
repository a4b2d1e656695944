/*
 * Sends a search tracking event. invoke collects every product of every mix, in order, into an
 * items list of {"pid": id} maps. It adds the query string and the shared default parameters,
 * serializes the result to JSON and posts it to the collector's search views endpoint. The
 * response goes to SearchEventCallback.
 */
package app.crm;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import http.ApiRequest;
import http.HttpMethod;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.RequestFactory;

public final class SearchEvent extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        ArrayList<Product> products = new ArrayList<>();
        // Duplicates are kept: a product that appears in two mixes is listed twice.
        for (Mix mix : this.mixes) {
            kotlin.collections.CollectionsKt.addAll(products, (Iterable) mix.getProducts());
        }

        Pair[] parameters = new Pair[2];
        parameters[0] = new Pair<>("query", this.query);
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
        for (Product product : products) {
            String pid = String.valueOf(product.getProductId());
            // Each item is a one-entry map, for example {"pid": "17"}, so JSON renders it as an
            // object.
            items.add(kotlin.collections.MapsKt.mapOf(new Pair<>("pid", pid)));
        }
        parameters[1] = new Pair<>("items", items);
        LinkedHashMap map = MapsKt.linkedMapOf(parameters);
        // Merged last, so a default key named "query" or "items" would replace the event's value.
        map.putAll(EventDefaults.defaultParameters());
        String body = new JSONObject(MapsKt.toMap(map)).toString();
        Intrinsics.checkNotNullExpressionValue(body, "JSONObject(parameters.toMap()).toString()");
        ApiCaller.call(ApiRequest.Companion.create(RequestFactory.createRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/search", HttpMethod.POST, null,
                2), body), SearchEventCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Iterated only when invoke runs, so changes to this list made after construction are
     * reflected in what is sent.
     */
    public final List<Mix> mixes;

    public final String query;

    public SearchEvent(String query, List mixes) {
        // Arity 0: the event takes no arguments when invoked.
        super(0);
        this.mixes = mixes;
        this.query = query;
    }
}

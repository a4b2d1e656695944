/*
 * Sends a product view tracking event for one product. invoke builds a map holding the product id
 * as a string and its price, adds the shared default parameters, serializes the map to JSON and
 * posts it to the collector's product views endpoint. The result goes to ProductViewEventCallback.
 */
package app.crm;

import com.caltanor.core.products.model.Product;

import java.util.LinkedHashMap;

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

public final class ProductViewEvent extends Lambda implements Function0 {
    /**
     * Read when invoke runs, not when the event is built, so later changes to the product are what
     * get sent.
     */
    public final Product product;

    @Override
    public final Object invoke() {
        Pair[] parameters = new Pair[2];
        Product product = this.product;
        String itemID = String.valueOf(product.getProductId());
        parameters[0] = new Pair<>("pid", itemID);
        Double price = product.getPrice();
        // The boxed price is passed to the map as it is; a null price becomes a null value in the
        // map.
        parameters[1] = new Pair<>("price", price);
        LinkedHashMap map = MapsKt.linkedMapOf(parameters);
        // Added after pid and price, so a default key with the same name would overwrite the
        // event's own value.
        map.putAll(EventDefaults.defaultParameters());
        String body = new JSONObject(MapsKt.toMap(map)).toString();
        Intrinsics.checkNotNullExpressionValue(body, "JSONObject(parameters.toMap()).toString()");
        ApiCaller.call(ApiRequest.Companion.create(RequestFactory.createRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/product", HttpMethod.POST, null,
                2), body), ProductViewEventCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    /** Sends the event now (the V2 detail screen's name for invoke). */
    public final void send() {
        invoke();
    }

    public ProductViewEvent(Product product) {
        // Arity 0: the event takes no arguments when invoked.
        super(0);
        this.product = product;
    }
}

/*
 * Sends a purchase tracking event. invoke puts the order total, the transaction id and one item
 * map per product into a parameter map. Each item carries the product id as a string, its price
 * and its cart quantity. The shared default parameters are added, the map is serialized to JSON
 * and posted to the collector's transaction views endpoint, and the response goes to
 * TransactionEventCallback.
 */
package app.crm;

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

public final class TransactionEvent extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Pair[] parameters = new Pair[3];
        // Boxes the primitive total so it can be stored as a Pair value.
        Double total = this.total;
        parameters[0] = new Pair<>("total", total);
        parameters[1] = new Pair<>("id", this.transactionId);
        List<Product> products = this.products;
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
        for (Product product : products) {
            // Example: two cart products give two maps of the form {"pid": "17", "price": 9.9,
            // "quantity": 2}.
            Pair[] itemParameters = new Pair[3];
            String pid = String.valueOf(product.getProductId());
            itemParameters[0] = new Pair<>("pid", pid);
            Double price = product.getPrice();
            itemParameters[1] = new Pair<>("price", price);
            // The quantity comes from getAmountInCart, so it reflects the cart's state when invoke
            // runs.
            Integer quantity = product.getAmountInCart();
            itemParameters[2] = new Pair<>("quantity", quantity);
            items.add(MapsKt.mapOf(itemParameters));
        }
        parameters[2] = new Pair<>("items", items);
        LinkedHashMap map = MapsKt.linkedMapOf(parameters);
        // Merged last, so default keys override any event key with the same name.
        map.putAll(EventDefaults.defaultParameters());
        String body = new JSONObject(MapsKt.toMap(map)).toString();
        Intrinsics.checkNotNullExpressionValue(body, "JSONObject(parameters.toMap()).toString()");
        ApiCaller.call(ApiRequest.Companion.create(RequestFactory.createRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/transaction", HttpMethod.POST,
                null, 2), body), TransactionEventCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Read only in invoke, so the list's contents at send time are what is reported.
     */
    public final List<Product> products;

    public final double total;

    public final String transactionId;

    public TransactionEvent(double total, String transactionId, ArrayList products) {
        // Arity 0: the event takes no arguments when invoked.
        super(0);
        this.total = total;
        this.transactionId = transactionId;
        this.products = products;
    }
}

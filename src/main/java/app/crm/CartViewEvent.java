/*
 * Posts a cart-view tracking event. The products' ids become an items list, which is merged with
 * the EventDefaults fields, encoded as JSON and sent asynchronously to the collector's cart view
 * endpoint.
 */
package app.crm;

import com.caltanor.core.AppEnvironment;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.caltanor.core.products.model.Product;
import kotlin.jvm.functions.Function0;
import http.ApiRequest;
import http.HttpMethod;
import kotlin.Pair;
import kotlin.Unit;
import network.ApiCaller;
import network.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CartViewEvent extends Lambda implements Function0 {
    public final List<Product> products;

    /**
     * The list is stored by reference, not copied, so changes made to it before a send appear in
     * that send's items.
     */
    public CartViewEvent(ArrayList arrayList) {
        super(0);
        this.products = arrayList;
    }

    @Override
    public final Object invoke() {
        List<Product> list = this.products;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Product product : list) {
            // Each product becomes a one-entry map with its id as text, so products with ids 5 and
            // 9 give items [{"pid":"5"},{"pid":"9"}].
            arrayList.add(MapUtils.toMap(new Pair("pid", String.valueOf(product.getProductId()))));
        }
        LinkedHashMap parameters = (LinkedHashMap) MapsKt.mutableMapOf(new Pair("items", (List) arrayList));
        // Defaults are added after items, so a default under the key "items" would replace the
        // list.
        parameters.putAll(EventDefaults.defaultParameters());
        Map map = MapsKt.toMap(parameters);
        String jSONObject = new JSONObject(map).toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(parameters.toMap()).toString()");
        // Nothing here waits for the result; the outcome goes to CartEventSentListener.
        ApiCaller.sendAsync(ApiRequest.Companion.create(HtmlFormatter.buildRequest(AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/cart", HttpMethod.POST, null, 2), jSONObject), CartEventSentListener.INSTANCE);
        return Unit.INSTANCE;
    }

    /** Sends the event (the cart screen's name for invoke). */
    public final void track() {
        invoke();
    }

    /** Sends the event (Cart's name for invoke, after a product is put in). */
    public final void post() {
        invoke();
    }
}

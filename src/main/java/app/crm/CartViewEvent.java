package app.crm;

import collections.Iterables;
import collections.MapsKt;
import com.caltanor.core.products.model.Product;
import functions.Function0;
import http.ApiRequest;
import http.HttpMethod;
import lang.Pair;
import lang.Unit;
import net.ApiCaller;
import net.HtmlFormatter;
import runtime.Intrinsics;
import runtime.Lambda;
import util.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a cart view event without waiting for a reply. Products with ids 5 and 9 give items
 * [{"pid":"5"},{"pid":"9"}].
 */
public final class CartViewEvent extends Lambda implements Function0 {
    public final List<Product> products;

    public CartViewEvent(ArrayList arrayList) {
        super(0);
        this.products = arrayList;
    }

    @Override
    public final Object invoke() {
        List<Product> list = this.products;
        Collection arrayList = new ArrayList(Iterables.collectionSize(list));
        for (Product product : list) {
            arrayList.add(MapUtils.mapOf(new Pair("pid", String.valueOf(product.getProductId()))));
        }
        LinkedHashMap parameters = MapsKt.mutableMapOf(new Pair("items", (List) arrayList));
        // Defaults are added after items, so a default with the same key replaces the item list.
        parameters.putAll(EventDefaults.defaultParameters());
        Map map = MapsKt.toMap(parameters);
        String jSONObject = new JSONObject(map).toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(parameters.toMap()).toString()");
        ApiCaller.sendAsync(ApiRequest.Companion.create(HtmlFormatter.buildRequest("https://collect.chaordicsystems.com/v7/events/views/cart", HttpMethod.POST, null, 2), jSONObject), CartEventSentListener.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Posts a category-view tracking event. The body is the category list plus the EventDefaults
 * fields, sent asynchronously as JSON to the collector's category view endpoint.
 */
package app.crm;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import http.ApiRequest;
import http.HttpMethod;
import kotlin.Pair;
import kotlin.Unit;
import network.ApiCaller;
import network.HtmlFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CategoryViewEvent extends Lambda implements Function0 {
    public final List<String> categories;

    /**
     * The categories are sent in the given order; the list is held by reference, not copied.
     */
    public CategoryViewEvent(ArrayList arrayList) {
        super(0);
        this.categories = arrayList;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap parameters = (LinkedHashMap) MapsKt.mutableMapOf(new Pair("categories", this.categories));
        // Added after "categories", so a default under that key would override the list.
        parameters.putAll(EventDefaults.defaultParameters());
        Map map = MapsKt.toMap(parameters);
        String jSONObject = new JSONObject(map).toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(parameters.toMap()).toString()");
        // The URL is built from appConfig on each send, so a changed collectorUrl applies to later
        // events.
        ApiCaller.sendAsync(ApiRequest.Companion.create(HtmlFormatter.buildRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/category", HttpMethod.POST, null, 2), jSONObject), CategoryEventSentListener.INSTANCE);
        return Unit.INSTANCE;
    }

    /** Sends the category view event; the same as invoke(). */
    public final void send() {
        invoke();
    }
}

/*
 * Reports a search that found nothing. The query and an empty items list are merged with the
 * EventDefaults fields and posted as JSON to the collector's empty search endpoint.
 * EmptySearchEventSentListener receives the result.
 */
package app.crm;

import java.util.Collections;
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

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EmptySearchEvent extends Lambda implements Function0 {
    public final String query;

    public EmptySearchEvent(String str) {
        super(0);
        this.query = str;
    }

    @Override
    public final Object invoke() {
        // items is always empty here; the query "shoes", for example, gives
        // {"query":"shoes","items":[]} plus the default fields.
        LinkedHashMap parameters = (LinkedHashMap) MapsKt.mutableMapOf(new Pair("query", this.query), new Pair("items", Collections.emptyList()));
        parameters.putAll(EventDefaults.defaultParameters());
        Map map = MapsKt.toMap(parameters);
        String jSONObject = new JSONObject(map).toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "JSONObject(parameters.toMap()).toString()");
        // The request is asynchronous, so invoke returns before the collector answers.
        ApiCaller.sendAsync(ApiRequest.Companion.create(HtmlFormatter.buildRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/emptysearch", HttpMethod.POST, null, 2), jSONObject), EmptySearchEventSentListener.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Success branch for a response that carries both "top" and "middle" widget arrays. It reads each
 * array into ImpulseWidget objects, flattens each side's recommendations into its own list,
 * gathers one impression URL per widget, and calls the four-argument callback with a null error.
 * If either key is missing or the JSON is malformed, the JSONException is logged and the callback
 * receives four nulls, the same signal ImpulseFailureHandler sends when the request fails.
 */
package app.crm;

import android.util.Log;

import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.model.impulse.ImpulseWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImpulseParser extends Lambda implements Function1 {
    public final Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseParser(Function4<? super List<ImpulseRecommendation>, ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, Unit> callback) {
        super(1);
        this.callback = (Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, Unit>) (Function4) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        responses.JsonResponse response = (responses.JsonResponse) p1;
        try {
            JSONObject json = response.getBody();
            // getJSONArray throws JSONException when "middle" is absent or not an array, which
            // jumps to the catch block before the callback is called.
            JSONArray middleJSON = json.getJSONArray("middle");
            List<ImpulseWidget> middleWidgets = ImpulseWidget.Companion.fromJsonArray(middleJSON);
            ArrayList<ImpulseRecommendation> middleRecommendations = new ArrayList<>();
            Iterator<ImpulseWidget> widgetIterator = middleWidgets.iterator();
            while (widgetIterator.hasNext()) {
                // Each widget adds all of its recommendations in order, so widgets holding 3 and 2
                // items give a 5-item middle list.
                kotlin.collections.CollectionsKt.addAll(middleRecommendations, widgetIterator.next().getRecommendations());
            }
            JSONArray topJSON = json.getJSONArray("top");
            List<ImpulseWidget> topWidgets = ImpulseWidget.Companion.fromJsonArray(topJSON);
            ArrayList<ImpulseRecommendation> topRecommendations = new ArrayList<>();
            Iterator<ImpulseWidget> widgetIterator2 = topWidgets.iterator();
            while (widgetIterator2.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(topRecommendations, widgetIterator2.next().getRecommendations());
            }
            // Middle widgets first, then top widgets
            ArrayList<ImpulseWidget> allWidgets = (ArrayList<ImpulseWidget>) kotlin.collections.CollectionsKt.plus(topWidgets, (Collection) middleWidgets);
            // The widget list is top followed by middle, so impressions keep that order: with 2
            // top and 3 middle widgets, indexes 0–1 are top URLs and 2–4 are middle URLs.
            ArrayList<String> impressions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allWidgets, 10));
            Iterator<ImpulseWidget> widgetIterator3 = allWidgets.iterator();
            while (widgetIterator3.hasNext()) {
                impressions.add(widgetIterator3.next().getImpressionUrl());
            }
            // The arguments are top recommendations, middle recommendations, impressions and
            // error; the null error marks success.
            callback.invoke(topRecommendations, middleRecommendations, impressions, null);
        } catch (JSONException e) {
            // The empty-string fallback keeps a null message out of Log.e.
            String str = e.getMessage();
            if (str == null) {
                str = "";
            }
            Log.e("JsonError", str);
            callback.invoke(null, null, null, null);
        }
        return Unit.INSTANCE;
    }
}

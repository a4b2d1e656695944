/*
 * Success branch for the top-only impulse request. It reads the "top" array of the response body
 * into ImpulseWidget objects, collects one impression URL per widget and all recommendations
 * across the widgets, then calls the three-argument callback with both lists and a null error. A
 * JSONException, such as from a missing "top" key, is logged and becomes null lists with an
 * empty-string error.
 */
package app.crm;

import android.util.Log;

import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.model.impulse.ImpulseWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;

public final class TopImpulseParser extends Lambda implements Function1 {
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public TopImpulseParser(Function3<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, Unit> callback) {
        super(1);
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        responses.JsonResponse json = (responses.JsonResponse) p1;
        try {
            JSONArray topJSON = json.getBody().getJSONArray("top");
            List<ImpulseWidget> widgets = ImpulseWidget.Companion.fromJsonArray(topJSON);
            // Sized to the widget count up front: 4 widgets give exactly 4 impression URLs, in
            // widget order.
            ArrayList<String> impressions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(widgets, 10));
            Iterator<ImpulseWidget> widgetIterator = widgets.iterator();
            while (widgetIterator.hasNext()) {
                impressions.add(widgetIterator.next().getImpressionUrl());
            }
            ArrayList<ImpulseRecommendation> recommendations = new ArrayList<>();
            Iterator<ImpulseWidget> widgetIterator2 = widgets.iterator();
            while (widgetIterator2.hasNext()) {
                // Recommendations are flattened in widget order, so widgets with 2 and 3 items
                // give a 5-item list.
                kotlin.collections.CollectionsKt.addAll(recommendations, widgetIterator2.next().getRecommendations());
            }
            callback.invoke(recommendations, impressions, null);
        } catch (JSONException e) {
            String str = e.getMessage();
            if (str == null) {
                str = "";
            }
            Log.e("JsonError", str);
            // On this error path the third argument is an empty string, whereas
            // ImpulseFailureReporter passes the exception's message.
            callback.invoke(null, null, "");
        }
        return Unit.INSTANCE;
    }
}

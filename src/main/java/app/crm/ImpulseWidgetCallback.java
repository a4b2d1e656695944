package app.crm;

import android.util.Log;

import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.model.impulse.ImpulseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import responses.JsonResponse;

/**
 * Turns a recommendation response into lists for a three-argument callback. invoke reads the
 * "middle" JSON array from the response body and parses it into widgets. It then collects one
 * impression URL per widget and flattens all widget recommendations into a single list. On success
 * the callback gets (recommendations, impressionUrls, null). If the JSON cannot be read, the error
 * is logged and the callback gets (null, null, "").
 */
public final class ImpulseWidgetCallback extends Lambda implements Function1 {
    /**
     * Receives the recommendations, the impression URLs and an error string that is null on
     * success.
     */
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    @Override
    public final Object invoke(Object value) {
        JsonResponse it = (JsonResponse) value;
        Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback = this.callback;
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // The Kotlin callees declare no checked exceptions; this keeps the JSONException handler legal.
            if (false) {
                throw (JSONException) null;
            }
            // org.json throws JSONException here if "middle" is absent or is not an array.
            JSONArray middle = it.getBody().getJSONArray("middle");
            List widgets = ImpulseWidget.Companion.fromJsonArray(middle);
            // Sized to the widget count; the URL list matches the widgets one for one, in the same
            // order.
            ArrayList<String> impressionUrls = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) widgets, 10));
            for (ImpulseWidget widget : (Iterable<ImpulseWidget>) widgets) {
                impressionUrls.add(widget.getImpressionUrl());
            }
            ArrayList<ImpulseRecommendation> recommendations = new ArrayList<>();
            for (ImpulseWidget widget : (Iterable<ImpulseWidget>) widgets) {
                // Recommendations are joined in widget order. For example, widgets holding 2 and 3
                // recommendations give one list of 5.
                kotlin.collections.CollectionsKt.addAll(recommendations, (Iterable) widget.getRecommendations());
            }
            callback.invoke(recommendations, impressionUrls, null);
        } catch (JSONException e) {
            String message = e.getMessage();
            Log.e("JsonError", message == null ? "" : message);
            // Callers tell this failure apart from success by a non-null error string.
            callback.invoke(null, null, "");
        }
        return Unit.INSTANCE;
    }

    public ImpulseWidgetCallback(Function3<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, Unit> callback) {
        super(1);
        // Widens the wildcard-typed argument to the field's exact type; only invoke is ever called
        // on it.
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }
}

/*
 * Sends a home-screen view tracking event. invoke serializes the shared default parameters to
 * JSON, posts them to the collector URL's home views endpoint and hands the response to
 * HomeViewEventCallback. A single shared instance is kept in INSTANCE.
 */
package app.crm;

import org.json.JSONObject;

import http.ApiRequest;
import http.HttpMethod;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.RequestFactory;

public final class HomeViewEvent extends Lambda implements Function0 {
    public static final HomeViewEvent INSTANCE;

    @Override
    public final Object invoke() {
        // The body holds only the default parameters; no screen-specific fields are added.
        String body = new JSONObject(MapsKt.toMap(EventDefaults.defaultParameters())).toString();
        Intrinsics.checkNotNullExpressionValue(body, "JSONObject(defaultParameters.toMap()).toString()");
        // The collector base URL is read from the app environment on every call, so a change in
        // configuration applies to the next event.
        ApiCaller.call(ApiRequest.Companion.create(RequestFactory.createRequest(com.caltanor.core.AppEnvironment.Companion.getInstance().appConfig.collectorUrl + "/v7/events/views/home", HttpMethod.POST, null, 2),
                body), HomeViewEventCallback.INSTANCE);
        return Unit.INSTANCE;
    }

    public HomeViewEvent() {
        // Arity 0: the function takes no arguments.
        super(0);
    }

    static {
        HomeViewEvent instance = new HomeViewEvent();
        INSTANCE = instance;
    }

    /** Sends the home view event; the same as invoke(). */
    public final void run() {
        invoke();
    }
}

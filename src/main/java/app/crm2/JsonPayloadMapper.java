/*
 * Success handler that passes the whole JSON body of the response to the callback, with no checks
 * on its content.
 */
package app.crm2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonPayloadMapper extends Lambda implements Function1 {
    public final Function1<JSONObject, Unit> callback;

    public JsonPayloadMapper(Function1<? super JSONObject, Unit> function1) {
        super(1);
        this.callback = (Function1) function1;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject b;
        responses.JsonResponse apiResponse = (responses.JsonResponse) o;
        // Fails before the callback is reached if the response is null.
        Intrinsics.checkNotNullParameter(apiResponse, "it");
        b = apiResponse.getBody();
        this.callback.invoke(b);
        return Unit.INSTANCE;
    }
}

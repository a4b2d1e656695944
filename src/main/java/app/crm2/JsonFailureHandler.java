/*
 * Failure branch of a JSON request: any ApiError reaches the callback as a null JSONObject, and
 * the error's details are dropped.
 */
package app.crm2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonFailureHandler extends Lambda implements Function1 {
    public final Function1<JSONObject, Unit> $callback;

    public JsonFailureHandler(Function1<? super JSONObject, Unit> function1) {
        super(1);
        this.$callback = (Function1<JSONObject, Unit>) function1;
    }

    @Override
    public final Object invoke(Object o) {
        // A null error throws here and never reaches the callback.
        Intrinsics.checkNotNullParameter((http.ApiError) o, "it");
        this.$callback.invoke(null);
        return Unit.INSTANCE;
    }
}

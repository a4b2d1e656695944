/*
 * Coroutine that turns a failed API response into readable text. It decodes the error body as
 * UTF-8 JSON, gathers every error message, and hands the list to JoinErrorsCoroutine on the main
 * dispatcher. Any parsing problem instead starts UnknownErrorCoroutine there, so in both cases the
 * callback gets a single string on the main thread.
 */
package app.crm2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.json.JSONArray;
import org.json.JSONObject;

@DebugMetadata(c = "com.caltanor.core.utils.helpers.IzioApiHelper$Shared$updateIzioClient$1$2$1", f = "IzioApiHelper.kt", l = {}, m = "invokeSuspend")
public final class ApiErrorParser extends SuspendLambda implements Function2<Object, Object, Object> {
    // Failed response whose raw bytes hold the JSON error body.
    public final http.ApiError response;
    public final Function1<String, Unit> callback;

    public ApiErrorParser(http.ApiError errorResponse, Function1<? super String, Unit> function1, Continuation<? super ApiErrorParser> continuation) {
        super(2, (Continuation) continuation);
        this.response = errorResponse;
        this.callback = (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh coroutine for each start, carrying the same response and callback.
        return (Continuation<Unit>) (Continuation) new ApiErrorParser(this.response, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the body at once with Unit as the resume value; there is no suspension point.
        return ((ApiErrorParser) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1<String, Unit> function1 = this.callback;
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Collects the "message" of every entry in the error body's "errors" array.
            JSONArray jSONArray = new JSONObject(new String(this.response.response.getData(), Charsets.UTF_8)).getJSONArray("errors");
            // For {"errors":[{"message":"A"},{"message":"B"}]} the list becomes [A, B]; an empty
            // array yields an empty list.
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                String string = jSONArray.getJSONObject(i).getString("message");
                Intrinsics.checkNotNullExpressionValue(string, "errorObject");
                arrayList.add(string);
            }
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Switches to the main dispatcher so the callback can touch the UI.
            kotlinx.coroutines.BuildersKt.launch(globalScope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new JoinErrorsCoroutine(function1, arrayList, null));
        } catch (Exception e) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(globalScope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new UnknownErrorCoroutine(function1, null));
        }
        return Unit.INSTANCE;
    }
}

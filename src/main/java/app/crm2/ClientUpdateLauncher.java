/*
 * Failure handler that moves error parsing off the calling thread: it starts ApiErrorParser on the
 * default dispatcher and returns at once, and the callback is called later with the message text.
 */
package app.crm2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;

public final class ClientUpdateLauncher extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public ClientUpdateLauncher(Function1<? super String, Unit> function1) {
        super(1);
        this.callback = (Function1) function1;
    }

    @Override
    public final Object invoke(Object o) {
        http.ApiError errorResponse = (http.ApiError) o;
        Intrinsics.checkNotNullParameter(errorResponse, "it");
        // The default dispatcher keeps JSON decoding off the main thread; ApiErrorParser switches
        // back to main before calling back.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ApiErrorParser(errorResponse, this.callback, null));
        return Unit.INSTANCE;
    }
}

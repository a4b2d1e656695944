/*
 * Coroutine body that PixWebSocketListener.onOpen launches: it schedules a TaskRunnable on the
 * main looper after delayMillis and passes it the preferences store and the open socket. create
 * and invoke copy the captured values into a fresh instance, as SuspendLambda requires, before
 * invokeSuspend runs.
 */
package app.crm;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunnable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.caltanor.core.utils.PixWebSocketListener$onOpen$1", f = "PixWebSocketListener.kt", l = {}, m = "invokeSuspend")
public final class OnOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Milliseconds until the stored PIX creation time, as computed in onOpen. It is 0 when no date
    // parsed and negative if that time has passed, in which case postDelayed runs the task right
    // away.
    public final long delayMillis;
    public final PreferencesStore prefs;
    public final okhttp3.WebSocket webSocket;

    public OnOpenContinuation(long delayMillis, PreferencesStore prefs, okhttp3.WebSocket webSocket, Continuation<? super OnOpenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.delayMillis = delayMillis;
        this.prefs = prefs;
        this.webSocket = webSocket;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnOpenContinuation(delayMillis, prefs, webSocket, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnOpenContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaskRunnable task = new TaskRunnable(8, prefs, webSocket);
        // The task is posted rather than run inline, so the coroutine finishes at once and the
        // task runs later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
        return Unit.INSTANCE;
    }
}

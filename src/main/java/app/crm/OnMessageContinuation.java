/*
 * Coroutine body that PixWebSocketListener.onMessage launches on the main dispatcher for each
 * parsed PIX socket message. It clears the stored pending-order state, shows a PixResultDialog for
 * the response over the current activity, then closes the socket. As SuspendLambda requires,
 * invoke builds a fresh copy bound to the new continuation and runs invokeSuspend on it, so the
 * captured socket and response carry over.
 */
package app.crm;

import android.app.Activity;

import app.checkout.PixResultDialog;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PixWebSocketResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.caltanor.core.utils.PixWebSocketListener$onMessage$1", f = "PixWebSocketListener.kt", l = {}, m = "invokeSuspend")
public final class OnMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final okhttp3.WebSocket webSocket;
    public final PixWebSocketResponse response;

    public OnMessageContinuation(okhttp3.WebSocket webSocket, PixWebSocketResponse response, Continuation<? super OnMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.webSocket = webSocket;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnMessageContinuation(webSocket, response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnMessageContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure; with no suspension point, the body
        // runs straight through once.
        ResultKt.throwOnFailure(obj);
        PreferencesStore database = CoreApplication.serviceLocator.getDatabase();
        // Setting the order id to 0 and the creation time to an empty string means a later onOpen
        // cannot parse a date and falls back to a zero delay.
        database.putInt("LAST_PIX_ORDER_ID", new Integer(0));
        database.putString("PIX_CREATED_AT", "");
        Activity currentActivity = CoreApplication.activityTracker.currentActivity;
        if (currentActivity != null) {
            // Building a dialog needs the main thread, which the dispatcher chosen in onMessage
            // provides; with no current activity the dialog is skipped, but the state is still
            // cleared and the socket closed.
            new PixResultDialog(currentActivity, response).show();
        }
        // 1000 is the WebSocket normal-closure code.
        webSocket.close(1000, "Closed");
        return Unit.INSTANCE;
    }
}

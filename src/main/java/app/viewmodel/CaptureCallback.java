package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Receives the server's reply to a capture-up answer (the error text, or null when it was taken)
 * and then runs the follow-up, such as the result dialog. On an error nothing follows.
 */
public final class CaptureCallback implements Function1<String, Unit> {
    public final Function0<Unit> onAnswered;

    public CaptureCallback(Function0<Unit> onAnswered) {
        this.onAnswered = onAnswered;
    }

    @Override
    public final Unit invoke(String error) {
        if (error == null) {
            onAnswered.invoke();
        }
        return Unit.INSTANCE;
    }
}

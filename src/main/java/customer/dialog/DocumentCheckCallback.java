package customer.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The backend's answer for the typed document, as (access token, error): the handler hears true
 * when the backend knows a customer with that document (a session was opened), false otherwise.
 */
public final class DocumentCheckCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final Function1<Boolean, Unit> handler;

    public DocumentCheckCallback(Function1<? super Boolean, Unit> handler) {
        super(2);
        this.handler = (Function1) handler;
    }

    @Override
    public Unit invoke(String accessToken, String error) {
        handler.invoke(accessToken != null);
        return Unit.INSTANCE;
    }
}

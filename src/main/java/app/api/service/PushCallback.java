package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * POST v2 /chats/send_push_notification is sent without waiting for its answer: this handler takes it and does nothing.
 */
public final class PushCallback extends Lambda implements Function3 {
    public static final PushCallback INSTANCE = new PushCallback();

    private PushCallback() {
        super(3);
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        return Unit.INSTANCE;
    }
}

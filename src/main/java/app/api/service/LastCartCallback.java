package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /brands/{b}/last_carts: the cart was saved as the customer's last cart. The callback
 * gets null, or the server's message when the call failed.
 */
public final class LastCartCallback extends MessageReply {
    public LastCartCallback(Function1<? super String, Unit> callback) {
        super(callback);
    }
}

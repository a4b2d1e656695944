package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GET v3 /customers/{c}/send_data_mail: the customer's data was mailed to them. The callback gets
 * null, or the server's message when the call failed.
 */
public final class DataMailHandler extends MessageReply {
    public DataMailHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}

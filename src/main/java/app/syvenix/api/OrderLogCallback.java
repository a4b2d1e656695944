package app.syvenix.api;

/**
 * POST v2 /order_logs is sent without waiting for its answer: the answer goes to
 * OrderLogCallback of app.api.service, which does nothing with it.
 */
public final class OrderLogCallback extends ForwardingReply {
    public static final OrderLogCallback INSTANCE = new OrderLogCallback();

    private OrderLogCallback() {
        super(app.api.service.OrderLogCallback.INSTANCE);
    }
}

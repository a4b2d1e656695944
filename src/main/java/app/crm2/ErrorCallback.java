package app.crm2;

/**
 * Ignores the error argument and always invokes the callback with null.
 */
public final class ErrorCallback extends mg.k_2 implements lg.l_2 {
    public final lg.l_2<String, ag.p_2> callback;

    @Override
    public final Object invoke(Object error) {
        this.callback.invoke(null);
        return ag.p_2.a;
    }

    public ErrorCallback(lg.l_2<? super String, ag.p_2> callback) {
        super(1);
        this.callback = (lg.l_2<String, ag.p_2>) callback;
    }
}

package app.crm2;

/**
 * Registers the error handler and the token parser on the same result. Either way the caller hears
 * back through one callback, with null on error.
 */
public final class CrmTokenCallback extends mg.k_2 implements lg.q_2 {
    public final lg.l_2<String, ag.p_2> callback;

    @Override
    public final Object t(Object request, Object response, Object resultObject) {
        c8.a result = (c8.a) resultObject;

        // Error handling
        kb.v0_2.t(result, new ErrorCallback(this.callback));

        // Success handling
        kb.v0_2.R(result, new TokenParser(this.callback));

        return ag.p_2.a;
    }

    public CrmTokenCallback(lg.l_2<? super String, ag.p_2> callback) {
        super(3);
        this.callback = (lg.l_2<String, ag.p_2>) callback;
    }
}

package app.crm2;

import com.caltanor.core.model.crm.IzioCRMCustomer;

/**
 * Registers the failure handler and the customer parser on the same result. Both report through
 * the one callback passed to the constructor.
 */
public final class CrmCustomerCallback extends mg.k_2 implements lg.q_2 {
    public final lg.l_2<IzioCRMCustomer, ag.p_2> callback;

    @Override
    public final Object t(Object request, Object response, Object resultObject) {
        c8.a result = (c8.a) resultObject;

        kb.v0_2.t(result, new CustomerFailureHandler(this.callback));
        kb.v0_2.R(result, new CrmCustomerParser(this.callback));

        return ag.p_2.a;
    }

    public CrmCustomerCallback(lg.l_2<? super IzioCRMCustomer, ag.p_2> callback) {
        super(3);
        this.callback = (lg.l_2<IzioCRMCustomer, ag.p_2>) callback;
    }
}

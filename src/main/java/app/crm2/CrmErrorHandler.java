package app.crm2;

import com.caltanor.core.model.crm.CustomerCRMPropz;

/**
 * Reports a failed request as a null customer plus the error's localized message.
 */
public final class CrmErrorHandler extends mg.k_2 implements lg.l_2 {
    public final lg.p_2<CustomerCRMPropz, String, ag.p_2> callback;

    @Override
    public final Object invoke(Object argument) {
        v7.q_2 error = (v7.q_2) argument;
        String localizedMessage = error.getLocalizedMessage();
        this.callback.invoke(null, localizedMessage);
        return ag.p_2.a;
    }

    public CrmErrorHandler(lg.p_2<? super CustomerCRMPropz, ? super String, ag.p_2> callback) {
        super(1);
        this.callback = (lg.p_2<CustomerCRMPropz, String, ag.p_2>) callback;
    }
}

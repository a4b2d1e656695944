package app.crm2;

import com.caltanor.core.api.responses.SyvenixPayAuthorizeResponse;
import com.caltanor.core.model.PixInfo;

/**
 * Forwards the PicPay URL and Pix info from the authorize response to the callback. The third,
 * error argument is always null.
 */
public final class PixResponseHandler extends mg.k_2 implements lg.l_2 {
    public final lg.q_2<String, PixInfo, String, ag.p_2> callback;

    @Override
    public final Object invoke(Object argument) {
        SyvenixPayAuthorizeResponse syvenixPayAuthorizeResponse = (SyvenixPayAuthorizeResponse) argument;
        this.callback.t(syvenixPayAuthorizeResponse.getPicPayUrl(), syvenixPayAuthorizeResponse.getPixInfo(), null);
        return ag.p_2.a;
    }

    public PixResponseHandler(lg.q_2<? super String, ? super PixInfo, ? super String, ag.p_2> callback) {
        super(1);
        this.callback = (lg.q_2<String, PixInfo, String, ag.p_2>) callback;
    }
}

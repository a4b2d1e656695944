/*
 * Handles a successful Syvenix pay authorization. It casts the argument to
 * SyvenixPayAuthorizeResponse and passes its PicPay URL and Pix info to the three-argument
 * callback, with null as the third argument.
 */
package app.crm2;

import com.caltanor.core.api.responses.SyvenixPayAuthorizeResponse;
import com.caltanor.core.model.PixInfo;

public final class PixResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function3<String, PixInfo, String, kotlin.Unit> callback;

    @Override
    public final Object invoke(Object argument) {
        // Any other argument type fails this cast with a ClassCastException.
        SyvenixPayAuthorizeResponse syvenixPayAuthorizeResponse = (SyvenixPayAuthorizeResponse) argument;
        this.callback.invoke(syvenixPayAuthorizeResponse.getPicPayUrl(), syvenixPayAuthorizeResponse.getPixInfo(), null);
        return kotlin.Unit.INSTANCE;
    }

    public PixResponseHandler(kotlin.jvm.functions.Function3<? super String, ? super PixInfo, ? super String, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function3<String, PixInfo, String, kotlin.Unit>) callback;
    }
}

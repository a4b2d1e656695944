package app.syvenix.api;

import com.caltanor.core.model.PaymentType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/payment_types: the answer goes to PaymentTypesCallback of
 * app.api.service, which reads it for MarketApiService.
 */
public final class PaymentTypesCallback extends ForwardingReply {
    public PaymentTypesCallback(Function2<? super List<PaymentType>, ? super String, Unit> callback) {
        super(new app.api.service.PaymentTypesCallback(callback));
    }
}

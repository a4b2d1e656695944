package app.api.service;

import com.caltanor.core.model.PaymentType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/payment_types: the payment types of the market for a delivery method. The callback gets (list, null), or (null, message) on failure.
 */
public final class PaymentTypesCallback extends ListReply<PaymentType> {
    public PaymentTypesCallback(Function2<? super List<PaymentType>, ? super String, Unit> callback) {
        super(callback, PaymentType.class);
    }
}

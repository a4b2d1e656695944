package app.api.service;

import c8.ApiResult;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * GET v2 /markets/{m}/payment_type_groups, read by PaymentGroupsParser: the payment type groups
 * for the delivery method, split as the payment screen shows them. The callback gets (Pair of the
 * groups paid on delivery and the groups paid online in the app, null), or (null, message) on
 * failure. A group is paid online when its payment types are online payments.
 */
public final class DeliveryAddressHandler extends Lambda implements Function3 {
    public final Function2<Pair<List<PaymentTypeGroup>, List<PaymentTypeGroup>>, String, Unit> callback;

    public DeliveryAddressHandler(Function2<? super Pair<List<PaymentTypeGroup>, List<PaymentTypeGroup>>, ? super String, Unit> callback) {
        super(3);
        this.callback = (Function2) callback;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (!apiResult.isSuccess()) {
            callback.invoke(null, Replies.message(apiResult.error));
            return Unit.INSTANCE;
        }
        List<PaymentTypeGroup> onDelivery = new ArrayList<>();
        List<PaymentTypeGroup> online = new ArrayList<>();
        for (PaymentTypeGroup group : (List<PaymentTypeGroup>) apiResult.value) {
            List<PaymentType> types = group.getPaymentTypes();
            if (types != null && !types.isEmpty() && types.get(0).isOnlinePayment()) {
                online.add(group);
            } else {
                onDelivery.add(group);
            }
        }
        callback.invoke(new Pair<>(onDelivery, online), null);
        return Unit.INSTANCE;
    }
}

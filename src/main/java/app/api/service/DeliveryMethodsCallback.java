package app.api.service;

import com.caltanor.core.model.DeliveryMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/delivery_methods: the ways the market delivers to the address, or lets the
 * order be picked up. The callback gets (list, null), or (null, message) on failure.
 */
public final class DeliveryMethodsCallback extends ListReply<DeliveryMethod> {
    public DeliveryMethodsCallback(Function2<? super List<DeliveryMethod>, ? super String, Unit> callback) {
        super(callback, DeliveryMethod.class);
    }
}

package app.syvenix.api;

import app.api.service.DeliveryMethodsCallback;

import com.caltanor.core.model.DeliveryMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Answers with the market's delivery methods from the bundled mock delivery_methods.json, read
 * by DeliveryMethodsCallback of app.api.service.
 */
public final class MockDeliveryMethodsCallback extends MockReply {
    public MockDeliveryMethodsCallback(Function2<? super List<DeliveryMethod>, ? super String, Unit> callback) {
        super(new DeliveryMethodsCallback(callback));
    }
}

package app.syvenix.api;

import app.api.service.UpdateCustomerParser;

import com.caltanor.core.model.Customer;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * PUT v2 /customers/{c}, sent for its text: UpdateCustomerParser reads it, then
 * UpdateCustomerCallback of app.api.service gives the model to the callback.
 */
public final class UpdateCustomerCallback extends ForwardingReply {
    public UpdateCustomerCallback(Function2<? super Customer, ? super String, Unit> callback) {
        super(new app.api.service.UpdateCustomerCallback(callback), new UpdateCustomerParser(new Gson()));
    }
}

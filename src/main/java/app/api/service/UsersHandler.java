package app.api.service;

import com.caltanor.core.model.Customer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /caltanor_market_lists/{id}/users: the people who share the list (name and phone number). The callback gets (list, null), or (null, message) on failure.
 */
public final class UsersHandler extends ListReply<Customer> {
    public UsersHandler(Function2<? super List<Customer>, ? super String, Unit> callback) {
        super(callback, Customer.class);
    }
}

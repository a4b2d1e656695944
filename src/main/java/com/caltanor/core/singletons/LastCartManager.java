package com.caltanor.core.singletons;

import com.caltanor.core.model.Customer;

import kotlin.Unit;

import services.ServiceLocator;

/**
 * Keeps the server's copy of the customer's last cart in step with the cart on the phone.
 */
public final class LastCartManager {

    private LastCartManager() {}

    /**
     * Sends the current cart as the customer's last cart. Without a signed-in customer nothing is
     * sent; the answer is not used.
     */
    public static void update() {
        Customer customer = Customer.Companion.getCurrent();
        if (customer.isEmpty()) {
            return;
        }
        ServiceLocator.INSTANCE.getApi().loadCustomerCards(customer.getId(), error -> Unit.INSTANCE);
    }
}

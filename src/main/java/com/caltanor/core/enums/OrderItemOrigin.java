package com.caltanor.core.enums;

/**
 * Where an item was added to the cart from; the string value is sent as each order item's
 * origin.
 */
public enum OrderItemOrigin {
    SEARCHING("searching"),
    SEE_MORE("see_more");

    private final String stringValue;

    OrderItemOrigin(String stringValue) {
        this.stringValue = stringValue;
    }

    public final String getStringValue() {
        return stringValue;
    }
}

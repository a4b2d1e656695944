package com.caltanor.core.enums;

/**
 * Individual (CPF) or company (CNPJ) customer; the string value goes to the delivery-methods
 * request as person_type.
 */
public enum PersonType {
    PHYSICAL("physical"),
    JURIDICAL("juridical");

    private final String stringValue;

    PersonType(String stringValue) {
        this.stringValue = stringValue;
    }

    public final String getStringValue() {
        return stringValue;
    }
}

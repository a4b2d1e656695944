package com.afollestad.vvalidator.field;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * One failed assertion of a field.
 */
public final class FieldError {
    public final int id;
    public final String name;
    public final String description;

    public FieldError(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

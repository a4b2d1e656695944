package com.afollestad.vvalidator.field;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * One failed assertion of a field; also the obfuscated c5.a and the renamed
 * app.validation.FieldError that the app's code uses.
 */
public final class FieldError extends c5.a {
    public final int id;
    public final String name;
    public final String description;

    public FieldError(int id, String name, String description) {
        super(description);
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

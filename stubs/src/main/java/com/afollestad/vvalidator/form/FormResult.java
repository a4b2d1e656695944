package com.afollestad.vvalidator.form;

import com.afollestad.vvalidator.field.FieldError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * The errors of one validation of a form.
 */
public final class FormResult extends e5.c_2 {
    private final List<FieldError> errors = new ArrayList<>();

    public void addErrors(List<FieldError> fieldErrors) {
        errors.addAll(fieldErrors);
    }

    public boolean success() {
        return errors.isEmpty();
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public List<FieldError> errors() {
        return errors;
    }
}

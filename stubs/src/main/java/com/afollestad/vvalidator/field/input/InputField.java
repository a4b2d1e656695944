package com.afollestad.vvalidator.field.input;

import android.widget.EditText;

import com.afollestad.vvalidator.ValidationContainer;
import com.afollestad.vvalidator.assertion.input.InputAssertions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * An EditText field; by default the first error shows as the EditText's error. The library's
 * assert(description, matcher) is named assertThat here, as assert is reserved in Java. Its
 * superclasses give it the names the app's code also uses (d5.a, FieldBuilder; see
 * stubs/README.md).
 */
public class InputField extends app.validation.field.FieldBuilder {
    public InputField(ValidationContainer container, EditText view, String name) {
        super(container, view, name);
        onErrors((editText, errors) -> {
            editText.setError(errors.isEmpty() ? null : errors.get(0).toString());
            return Unit.INSTANCE;
        });
    }

    public InputAssertions.NotEmptyAssertion isNotEmpty() {
        return assertThat(new InputAssertions.NotEmptyAssertion());
    }

    public InputAssertions.LengthAssertion length() {
        return assertThat(new InputAssertions.LengthAssertion());
    }

    public InputAssertions.CustomViewAssertion assertThat(String description, Function1<? super EditText, Boolean> matcher) {
        return assertThat(new InputAssertions.CustomViewAssertion(description, matcher));
    }

    /** The assertions of builder apply only when the text is not blank. */
    public void isEmptyOr(Function1<? super InputField, Unit> builder) {
        conditional(() -> view.getText().toString().trim().length() > 0, builder);
    }
}

package com.afollestad.vvalidator.form;

import android.view.View;
import android.widget.EditText;

import com.afollestad.vvalidator.ValidationContainer;
import com.afollestad.vvalidator.field.FormField;
import com.afollestad.vvalidator.field.input.InputField;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * A set of fields validated together; submitWith runs onSubmit on a click when all are valid.
 */
public final class Form implements e5.b, app.checkout.FormBuilder {
    public ValidationContainer container;
    private final List<FormField<?, ?>> fields = new ArrayList<>();

    public Form(ValidationContainer container) {
        this.container = container;
    }

    /** Adds an EditText field; an optional field is checked only when it has text. */
    @Override
    public FormField<?, ?> input(EditText view, String name, boolean optional, Function1<? super InputField, Unit> builder) {
        InputField field = new InputField(attached(), view, name);
        if (optional) {
            field.isEmptyOr(builder);
        } else {
            builder.invoke(field);
        }
        fields.add(field);
        return field;
    }

    /** input, under the obfuscated name the app's code uses (e5.b). */
    @Override
    public FormField<?, ?> a(EditText view, String name, boolean optional, Function1<? super InputField, Unit> builder) {
        return input(view, name, optional, builder);
    }

    public FormField<?, ?> input(int id, String name, boolean optional, Function1<? super InputField, Unit> builder) {
        return input(attached().<EditText>getViewOrThrow(id), name, optional, builder);
    }

    @Override
    public FormResult validate() {
        FormResult result = new FormResult();
        for (FormField<?, ?> field : fields) {
            result.addErrors(field.validate());
        }
        return result;
    }

    public void submitWith(View view, Function1<? super FormResult, Unit> onSubmit) {
        view.setOnClickListener(v -> {
            FormResult result = validate();
            if (result.success()) {
                onSubmit.invoke(result);
            }
        });
    }

    public void submitWith(int id, Function1<? super FormResult, Unit> onSubmit) {
        submitWith(attached().getViewOrThrow(id), onSubmit);
    }

    /** Drops the fields and the container. */
    public void destroy() {
        fields.clear();
        container = null;
    }

    private ValidationContainer attached() {
        if (container == null) {
            throw new IllegalStateException("Not attached, form has been destroyed.");
        }
        return container;
    }
}

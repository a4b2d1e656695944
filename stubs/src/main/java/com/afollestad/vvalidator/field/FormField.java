package com.afollestad.vvalidator.field;

import android.view.View;

import com.afollestad.vvalidator.ValidationContainer;
import com.afollestad.vvalidator.assertion.Assertion;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for vvalidator (com.afollestad:vvalidator), which no registry here serves.
 * A view with assertions. The library's assert(assertion) is named assertThat here, as assert is
 * reserved in Java. It is also the obfuscated c5.d and the renamed app.validation.FieldScope that
 * the app's code uses (see stubs/README.md): the error display set with onErrors is the field e,
 * and onChange, when set, takes its place.
 */
public abstract class FormField<F extends FormField<F, V>, V extends View> extends c5.d {
    public final ValidationContainer container;
    public final V view;
    public final String name;
    private final List<Assertion<V, ?>> assertions = new ArrayList<>();
    private final List<Function0<Boolean>> conditions = new ArrayList<>();

    protected FormField(ValidationContainer container, V view, String name) {
        this.container = container;
        this.view = view;
        this.name = name != null ? name : container.getFieldName(view.getId());
    }

    /** Adds an assertion that applies under the conditions open at this point. */
    public <T extends Assertion<V, ?>> T assertThat(T assertion) {
        assertion.conditions = new ArrayList<>(conditions);
        assertions.add(assertion);
        return assertion;
    }

    /** The assertions added by builder apply only while condition is true. */
    @SuppressWarnings("unchecked")
    public void conditional(Function0<Boolean> condition, Function1<? super F, Unit> builder) {
        conditions.add(condition);
        builder.invoke((F) this);
        conditions.remove(conditions.size() - 1);
    }

    /** Sets how the field shows its errors (an empty list clears them). */
    public void onErrors(Function2<? super V, ? super List<FieldError>, Unit> onErrors) {
        this.e = onErrors;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void b(Function0 condition, Function1 builder) {
        conditional((Function0<Boolean>) condition, (Function1<? super F, Unit>) builder);
    }

    public List<FieldError> validate() {
        List<FieldError> errors = new ArrayList<>();
        for (Assertion<V, ?> assertion : assertions) {
            if (assertion.isConditionMet() && !assertion.isValid(view)) {
                errors.add(new FieldError(view.getId(), name, assertion.description()));
            }
        }
        Function2 display = onChange != null ? onChange : e;
        if (display != null) {
            display.invoke(view, errors);
        }
        return errors;
    }
}

/*
 * Configures an input field for CheckoutFragment. It registers CheckoutFieldValidator, bound to
 * the fragment, together with DigitsOnlyValidator. It sets FieldErrorHandler as onChange, so
 * reported errors appear on streetLayout.
 */
package app.checkout;

import app.validation.FieldScope;
import app.validation.field.FieldBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldSetup extends Lambda implements Function1 {
    public final CheckoutFragment fragment;


    @Override
    public Object invoke(Object o) {
        FieldScope input = (FieldBuilder) o;
        Intrinsics.checkNotNullParameter(input, "$this$input");

        CheckoutFragment fragment = this.fragment;
        input.addValidator(
                new CheckoutFieldValidator(fragment),
                DigitsOnlyValidator.instance);

        // This is an assignment, so any onChange set earlier on this field is replaced.
        input.onChange = new FieldErrorHandler(fragment);
        return Unit.INSTANCE;
    }


    public FieldSetup(CheckoutFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

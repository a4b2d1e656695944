/*
 * Configures an input field for OnlinePaymentBottomSheet. It registers DriveThruCheck, bound to
 * the fragment, together with NotEmptyValidator.INSTANCE, and sets FieldChangeListener as
 * onChange. The validators and the listener share the same fragment.
 */
package app.checkout;

import app.validation.FieldScope;
import app.validation.field.FieldBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormFieldSetup extends Lambda implements Function1 {
    public final OnlinePaymentBottomSheet fragment;

    @Override
    public Object invoke(Object o) {
        FieldScope input = (FieldBuilder) o;
        Intrinsics.checkNotNullParameter(input, "$this$input");

        OnlinePaymentBottomSheet fragment = this.fragment;
        input.addValidator(
                new DriveThruCheck(fragment),
                NotEmptyValidator.INSTANCE
        );

        // Assigning onChange replaces any handler set earlier on this field.
        input.onChange = new FieldChangeListener(fragment);

        return Unit.INSTANCE;
    }

    public FormFieldSetup(OnlinePaymentBottomSheet fragment) {
        super(1);
        this.fragment = fragment;
    }
}

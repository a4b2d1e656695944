/*
 * Configures the reference-point input of BottomDialogFragment. It sets the label, adds
 * ReferencePointValidator bound to the fragment, and sets ReferencePointChangeListener as
 * onChange. The validator and the listener share the same fragment.
 */
package app.checkout;

import app.validation.field.FieldBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferencePointFieldSetup extends Lambda implements Function1 {
    public final BottomDialogFragment fragment;

    @Override
    public Object invoke(Object o) {
        FieldBuilder input = (FieldBuilder) o;
        Intrinsics.checkNotNullParameter(input, "$this$input");

        input.label().text = "Digite um ponto de refer\u00eancia";
        BottomDialogFragment fragment = this.fragment;
        // The failure message is the same text as the label, so an error repeats the prompt.
        input.addCheck(
                "Digite um ponto de refer\u00eancia",
                new ReferencePointValidator(fragment));

        input.onChange = new ReferencePointChangeListener(fragment);

        return Unit.INSTANCE;
    }

    public ReferencePointFieldSetup(BottomDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

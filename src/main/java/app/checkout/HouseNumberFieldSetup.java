/*
 * Sets only the label text of a conditional house-number field. No check or change handler is
 * attached here, and the shared instance returns Unit.
 */
package app.checkout;

import app.validation.field.FieldBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HouseNumberFieldSetup extends Lambda implements Function1 {
    public static final HouseNumberFieldSetup instance = new HouseNumberFieldSetup();

    @Override
    public Object invoke(Object o) {
        FieldBuilder conditional = (FieldBuilder) o;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        conditional.label().text = "Digite o n\u00famero da sua casa";
        return Unit.INSTANCE;
    }

    public HouseNumberFieldSetup() {
        super(1);
    }

}

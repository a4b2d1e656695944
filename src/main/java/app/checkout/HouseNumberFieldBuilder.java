/*
 * Sets the house-number prompt text on the input it is given. It keeps no state, so the one shared
 * INSTANCE serves every call.
 */
package app.checkout;

import kotlin.Unit;

public final class HouseNumberFieldBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HouseNumberFieldBuilder INSTANCE = new HouseNumberFieldBuilder();

    public HouseNumberFieldBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        d5.a input = (d5.a) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this$conditional");
        input.f().b = "Digite o n\u00famero da sua casa";
        return Unit.INSTANCE;
    }
}

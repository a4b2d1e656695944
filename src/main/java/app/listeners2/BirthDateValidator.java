package app.listeners2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthDateValidator extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every place that configures the birth date
     * input.
     */
    public static final BirthDateValidator INSTANCE = new BirthDateValidator();

    public BirthDateValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        d5.a input = (d5.a) obj;
        Intrinsics.checkNotNullParameter(input, "$this$input");
        input.e("Digite uma data válida", n1.a);
        return kotlin.Unit.INSTANCE;
    }
}

package app.listeners2;

import lg.l_2;
import mg.j_2;
import mg.k_2;

public final class BirthDateValidator extends k_2 implements l_2 {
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
        j_2.f(input, "$this$input");
        input.e("Digite uma data válida", n1.a);
        return ag.p_2.a;
    }
}

package app.listeners2;

import lg.q_2;
import mg.k_2;

// Callback that ignores all three of its arguments
public final class INSTANCE_HOLDER extends k_2 implements q_2 {
    /**
     * Holds no state, so one shared instance is reused wherever this three-argument callback is
     * needed.
     */
    public static final INSTANCE_HOLDER INSTANCE = new INSTANCE_HOLDER();

    public INSTANCE_HOLDER() {
        super(3);
    }

    @Override
    public final Object t(Object object, Object object2, Object object3) {
        androidx.fragment.app.n_2.h((v7.y_2) object, "<anonymous parameter 0>", (v7.c0_2) object2, "<anonymous parameter 1>",
                (c8.a) object3, "<anonymous parameter 2>");
        return ag.p_2.a;
    }
}

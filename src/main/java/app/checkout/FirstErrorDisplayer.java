package app.checkout;

import java.util.List;
import lg.p_2;
import mg.k_2;

public final class FirstErrorDisplayer extends k_2 implements p_2 {
    public final OnlinePaymentBottomSheet fragment;

    @Override
    public final Object invoke(Object o, Object o1) {
        List errors = (List) o1;
        if (!errors.isEmpty()) {
            fragment.getBinding().paymentInputLayout.setError(((c5.a) bg.r_2.I0(errors)).c);
            fragment.getBinding().scrollView.smoothScrollTo(0, fragment.getBinding().paymentContainer.getTop());
        }
        return ag.p_2.a;
    }

    public FirstErrorDisplayer(OnlinePaymentBottomSheet fragment) {
        super(2);
        this.fragment = fragment;
    }
}

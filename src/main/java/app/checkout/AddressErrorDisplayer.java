package app.checkout;

import java.util.List;
import lg.p_2;
import mg.k_2;

public final class AddressErrorDisplayer extends k_2 implements p_2 {
    public final CheckoutFragment owner;

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the second argument is read. An empty list leaves the address field untouched.
        List errors = (List) o1;
        if (!errors.isEmpty()) {
            owner.getBinding().addressInputLayout.setError(((c5.a) bg.r_2.I0(errors)).c);
            owner.getBinding().scrollView.smoothScrollTo(0, owner.getBinding().addressContainer.getTop());
        }
        return ag.p_2.a;
    }

    public AddressErrorDisplayer(CheckoutFragment owner) {
        super(2);
        this.owner = owner;
    }
}

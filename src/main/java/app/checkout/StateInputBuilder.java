package app.checkout;

import lg.l_2;
import mg.k_2;

public final class StateInputBuilder extends k_2 implements l_2 {
    public final BottomDialogFragment owner;

    @Override
    public final Object invoke(Object o) {
        // The same prompt text is passed to both calls. StateInputAction becomes the input's e
        // handler.
        d5.a input = (d5.a) o;
        input.f().b = "Digite seu estado";
        input.e("Digite seu estado", new CityNotBlankPredicate(owner));
        input.e = new StateInputAction(owner);
        return ag.p_2.a;
    }

    public StateInputBuilder(BottomDialogFragment owner) {
        super(1);
        this.owner = owner;
    }
}

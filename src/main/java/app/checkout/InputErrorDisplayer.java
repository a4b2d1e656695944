package app.checkout;

import com.google.android.material.textfield.TextInputEditText;
import app.ui.binding.AddressFormBinding;
import java.util.List;
import lg.p_2;
import mg.k_2;

public final class InputErrorDisplayer extends k_2 implements p_2 {
    public final AddressFormFragment owner;

    @Override
    public final Object invoke(Object o, Object o1) {
        List errors = (List) o1;
        // An empty list leaves the field as it is, so an earlier error stays shown. Otherwise the
        // binding must exist, or this throws.
        if (!errors.isEmpty()) {
            AddressFormBinding binding = owner.binding;
            if (binding == null) {
                mg.j_2.l("binding");
                throw null;
            }

            // Text c of the error picked by bg.r_2.I0.
            String description = ((c5.a) bg.r_2.I0(errors)).c;
            ((TextInputEditText) binding.inputEditText).setError(description);
        }
        return ag.p_2.a;
    }

    public InputErrorDisplayer(AddressFormFragment owner) {
        super(2);
        this.owner = owner;
    }
}

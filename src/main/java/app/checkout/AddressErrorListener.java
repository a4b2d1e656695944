package app.checkout;

import android.widget.EditText;

import ag.Unit;
import app.ui.binding.AddressFormBinding;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Error callback for the contact form. It ignores which EditText reported the errors and always
 * puts the error on the number field.
 */
public final class AddressErrorListener extends mg.Lambda implements lg.Function2 {
    public final ContactFragment fragment;

    public AddressErrorListener(ContactFragment contactFragment) {
        super(2);
        this.fragment = contactFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditText editText = (EditText) obj;
        List list = (List) obj2;
        mg.Intrinsics.f(editText, "<anonymous parameter 0>");
        mg.Intrinsics.f(list, "errors");
        // An empty list changes nothing, so any earlier error stays shown. The binding is needed,
        // and can throw when null, only when errors exist.
        if (!list.isEmpty()) {
            AddressFormBinding addressFormBinding = this.fragment.binding;
            if (addressFormBinding != null) {
                ((TextInputEditText) addressFormBinding.numberEditText).setError(((c5.a) bg.r_2.I0(list)).c);
                return Unit.a;
            }
            mg.Intrinsics.l("binding");
            throw null;
        }
        return Unit.a;
    }
}

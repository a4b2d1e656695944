/*
 * Builds the address form on an e5.b receiver. For five inputs from the fragment's binding, it
 * calls form.a with the view, a Portuguese label, false and a setup lambda that holds the
 * fragment, in this order: reference point, street, neighborhood, city and state. It then attaches
 * a click listener to the continue button. The binding is read again from the fragment before each
 * step, and a null binding throws an uninitialized-property exception. This builder must therefore
 * run only after the fragment has assigned its binding.
 */
package app.checkout;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import app.ui.binding.AddressBinding2;
import com.google.android.material.textfield.TextInputEditText;

public final class AddressFormBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AddressFragment fragment;

    public AddressFormBuilder(AddressFragment addressFragment) {
        super(1);
        this.fragment = addressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        e5.b form = (e5.b) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "$this$form");
        AddressFragment addressFragment = this.fragment;
        AddressBinding2 addressBinding2 = addressFragment.binding;
        // Every re-read of binding is guarded the same way. The first null throws, so no later
        // field is passed to form.a and the button gets no listener.
        if (addressBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText referenceEditText = addressBinding2.referenceEditText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(referenceEditText, "binding.referenceEditText");
        // Each field gets its own setup class built around the same fragment. The boolean argument
        // is false for all five fields.
        form.a(referenceEditText, "Ponto de referência", false, new ReferencePointFieldSetup(addressFragment));
        AddressBinding2 addressBinding22 = addressFragment.binding;
        if (addressBinding22 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText = addressBinding22.streetEditText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.streetEditText");
        form.a(textInputEditText, "Rua", false, new StreetFieldSetup(addressFragment));
        AddressBinding2 addressBinding23 = addressFragment.binding;
        if (addressBinding23 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = addressBinding23.neighborhoodEditText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.neighborhoodEditText");
        form.a(editText, "Bairro", false, new NeighborhoodFieldSetup(addressFragment));
        AddressBinding2 addressBinding24 = addressFragment.binding;
        if (addressBinding24 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText2 = addressBinding24.cityEditText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.cityEditText");
        form.a(textInputEditText2, "Cidade", false, new CityFieldSetup(addressFragment));
        AddressBinding2 addressBinding25 = addressFragment.binding;
        if (addressBinding25 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText textInputEditText3 = addressBinding25.stateEditText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.stateEditText");
        form.a(textInputEditText3, "Estado", false, new StateInputBuilder(addressFragment));
        AddressBinding2 addressBinding26 = addressFragment.binding;
        if (addressBinding26 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = addressBinding26.continueButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.continueButton");
        // The listener is built from the same form that received the five fields and from a
        // ContinueAction for this fragment. It is attached only after every field call above has
        // completed.
        ContinueAction onContinue = new ContinueAction(addressFragment);
        view.setOnClickListener(new e5.a(form, onContinue));
        // The result carries no value. The builder is used only for its effects on the receiver
        // and the button.
        return Unit.INSTANCE;
    }
}

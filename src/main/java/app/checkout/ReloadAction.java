/*
 * A callback that takes a non-null String, ignores its value and clears the address fields of
 * AddressFormFragment. Passing null throws from the parameter check before anything is cleared.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function1 {
    public final AddressFormFragment viewModel;

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");

        this.viewModel.clearAddressFields();

        return Unit.INSTANCE;
    }

    public ReloadAction(AddressFormFragment viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

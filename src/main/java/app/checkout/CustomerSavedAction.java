/*
 * Takes no arguments and only dismisses the AddressFormFragment it was built with; it saves
 * nothing itself and returns Unit.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The client data were saved: the client data sheet closes.
 */
public final class CustomerSavedAction extends Lambda<Unit> implements Function0<Unit> {
    public final AddressFormFragment fragment;

    public CustomerSavedAction(AddressFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Copies the address step's reference, street, neighbourhood, city and state fields, each trimmed,
 * into the shared ClientAddresss instance, then dismisses the fragment.
 */
package app.checkout;

import com.caltanor.core.singletons.ClientAddresss;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The address step's continue, once its fields are valid: the address is stored and the sheet
 * closes.
 */
public final class ContinueAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AddressFragment fragment;

    public ContinueAction(AddressFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object result) {
        // Each setter writes into the one shared instance, so any code that later calls
        // ClientAddresss.Companion.getInstance() sees these values without being passed them.
        ClientAddresss address = ClientAddresss.Companion.getInstance();
        address.setReferenceSpot(this.fragment.binding.referenceEditText.getText().toString().trim());
        address.setStreet(String.valueOf(this.fragment.binding.streetEditText.getText()).trim());
        address.setNeighborhood(this.fragment.binding.neighborhoodEditText.getText().toString().trim());
        address.setCity(String.valueOf(this.fragment.binding.cityEditText.getText()).trim());
        address.setState(String.valueOf(this.fragment.binding.stateEditText.getText()).trim());
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Completes the address step once a document and person type are chosen. It records the document
 * on the cart, customer and client singletons, then asks the AddressActivity for delivery methods.
 * invoke casts its two arguments to String and PersonType and rejects nulls before any state
 * changes. The delivery request comes last, so it runs after the stored document has been updated.
 */
package app.listeners2;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.enums.PersonType;
import com.caltanor.core.model.Customer;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.Client;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressConfirmer extends Lambda implements Function2 {
    public final AddressActivity activity;
    public final DeliveryType deliveryType;

    public AddressConfirmer(AddressActivity addressActivity, DeliveryType deliveryType) {
        super(2);
        this.activity = addressActivity;
        this.deliveryType = deliveryType;
    }

    @Override
    public final Object invoke(Object document, Object personType) {
        String cpf = (String)document;
        PersonType type = (PersonType)personType;
        Intrinsics.checkNotNullParameter(cpf, "document");
        Intrinsics.checkNotNullParameter(type, "personType");
        // Wholesale mode is on only for PersonType.JURIDICAL; any other type switches it off, so
        // the flag always follows the latest choice.
        Cart.Companion.getInstance().setWholeSaleMode(type == PersonType.JURIDICAL);
        Customer customer = Customer.Companion.getCurrent();
        customer.setDocument(cpf);
        customer.createOrUpdateStorage();
        Client client = Client.Companion.getInstance();
        client.updateDocument(cpf);
        boolean flag = AddressActivity.initialized;
        this.activity.requestDeliveryMethods(this.deliveryType, cpf, type);
        return kotlin.Unit.INSTANCE;
    }
}

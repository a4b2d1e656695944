/*
 * Dialog button listener that saves the typed street and number into the shared ClientAddresss
 * instance and then asks the API for the delivery tax of the full address. It gathers street,
 * number, neighborhood id, digits-only CEP, market id and delivery method id. A
 * DeliveryTaxEstimator built from the market and the owning dialog receives the result.
 */
package app.checkout;

import android.content.DialogInterface;
import android.widget.EditText;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;
import app.ui.binding.AddressDialogBinding;
import network.HtmlFormatter;
import services.ServiceLocator;

public final class AddressConfirmListener implements DialogInterface.OnClickListener {
   public final AddressDialog owner;
   public final EditText streetEditText;
   public final EditText numberEditText;
   public final Market market;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ClientAddresss.Companion companion = ClientAddresss.Companion;
      // The writes come first, so the reads below and the request use the values just typed.
      companion.getInstance().setStreet(this.streetEditText.getText().toString());
      companion.getInstance().setNumber(this.numberEditText.getText().toString());
      String street = companion.getInstance().getStreet();
      String streetValue = street == null ? "" : street;
      String number = companion.getInstance().getNumber();
      String numberValue = number == null ? "" : number;
      String id = this.market.getId();
      // A market without an id is sent as "0"; a missing street or number becomes an empty string.
      String marketId = id == null ? "0" : id;
      AddressDialogBinding binding = this.owner.binding;
      if (binding == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      String zipCode = HtmlFormatter.digitsOnly(((EditText) binding.editTextCEP).getText().toString());
      int neighborhoodId = companion.getInstance().getNeighborhoodId();
      DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
      // When the current order has no delivery method, id 0 is sent.
      int deliveryMethodId = deliveryMethod != null ? deliveryMethod.getId() : 0;
      com.google.gson.internal.b.u(this.owner.context);
      ServiceLocator.INSTANCE.getApi().loadFullAddressTax(streetValue, numberValue, neighborhoodId, zipCode, marketId, deliveryMethodId, new DeliveryTaxEstimator(this.market, this.owner));
   }

   public AddressConfirmListener(EditText streetEditText, EditText numberEditText, AddressDialog owner, Market market) {
      this.streetEditText = streetEditText;
      this.numberEditText = numberEditText;
      this.owner = owner;
      this.market = market;
   }
}

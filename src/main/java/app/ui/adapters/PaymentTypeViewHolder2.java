/*
 * Keeps a DeliveryBinding, whose root cast to LinearLayout is the item view, and the callback to
 * run with a chosen PaymentType.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.DeliveryBinding;

import com.caltanor.core.model.PaymentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentTypeViewHolder2 extends RecyclerView.ViewHolder {
   public static final int viewType = 0;
   public final DeliveryBinding binding;
   public final Function1<PaymentType, Unit> onPaymentTypeSelected;

   public PaymentTypeViewHolder2(DeliveryBinding binding, Function1<? super PaymentType, Unit> onPaymentTypeSelected) {
      super((LinearLayout) binding.root);
      this.binding = binding;
      // The wildcard cast holds because a function accepting a supertype of PaymentType also
      // accepts any PaymentType.
      this.onPaymentTypeSelected = (Function1<PaymentType, Unit>) onPaymentTypeSelected;
   }
}

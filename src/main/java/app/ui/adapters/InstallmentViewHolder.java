/*
 * Holds one installment row: the binding's root becomes the item view, and the stored callback
 * takes a PaymentType.Installment.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FormBottomSheetBinding;
import com.caltanor.core.model.PaymentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_TYPE = 0;
   public final FormBottomSheetBinding binding;
   public final Function1<PaymentType.Installment, Unit> onSelect;

   /**
    * The callback is only stored here; nothing in this class invokes it.
    */
   public InstallmentViewHolder(FormBottomSheetBinding binding, Function1<? super PaymentType.Installment, Unit> onSelect) {
      super(binding.getRootView());
      this.binding = binding;
      this.onSelect = (Function1<PaymentType.Installment, Unit>) onSelect;
   }
}

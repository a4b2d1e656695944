/*
 * Holds one time-slot card: the binding's CardView root is the item view, and the stored click
 * callback takes an OperatingTime.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OperatingTimeItemBinding;
import com.caltanor.core.model.OperatingTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OperatingTimeViewHolder2 extends RecyclerView.ViewHolder {
   public static final int DEFAULT_TYPE = 0;
   public final OperatingTimeItemBinding binding;
   public final Function1<OperatingTime, Unit> onClick;

   /**
    * The callback is only kept here; OperatingTimeAdapter passes in its onTimeClick when it
    * creates each holder.
    */
   public OperatingTimeViewHolder2(OperatingTimeItemBinding binding, Function1<? super OperatingTime, Unit> onClick) {
      super((CardView) binding.root);
      this.binding = binding;
      this.onClick = (Function1<OperatingTime, Unit>) onClick;
   }
}

/*
 * Wraps a binding for a RecyclerView row; its b field, cast to CardView, becomes the item view.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
   public final androidx.appcompat.widget.l_2 binding;

   public CardViewHolder2(androidx.appcompat.widget.l_2 binding) {
      super((CardView) binding.b);
      this.binding = binding;
   }
}

/*
 * Row holder for an operating time item: the binding's root becomes the item view, and the binding
 * is kept for when the row is bound.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.viewutils.OperatingTimeItemBinding;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {

   public final OperatingTimeItemBinding binding;

   public ViewBindingHolder(OperatingTimeItemBinding binding)
   {
      super(binding.getRoot());
      this.binding = binding;
   }
}

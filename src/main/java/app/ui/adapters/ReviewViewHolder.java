/*
 * Holds one review row, using the binding's root view as the item view and keeping the binding to
 * set the text.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommentItemBinding;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
   public final CommentItemBinding binding;

   public ReviewViewHolder(CommentItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}

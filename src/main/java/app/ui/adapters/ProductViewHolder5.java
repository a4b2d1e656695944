package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductItemBinding;

public final class ProductViewHolder5 extends RecyclerView.ViewHolder {
   /**
    * 0 matches RecyclerView's default getItemViewType value.
    */
   public static final int viewType = 0;
   public final ProductItemBinding binding;

   public ProductViewHolder5(ProductItemBinding binding) {
      // The binding's root becomes the item view, so the holder and binding share one row.
      super(binding.root);
      this.binding = binding;
   }
}

package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductItemBinding;

public final class ProductViewHolder5 extends RecyclerView.ViewHolder {
   /**
    * 0 matches RecyclerView's default getItemViewType value.
    */
   public static final int viewType = 0;
   /** The same value, under the name the product-weight tooltip (ClickHandler) reads. */
   public static final int VIEW_TYPE = viewType;
   public final ProductItemBinding binding;
   /** The same binding, under the name the product-unit tooltip (DispatchClickListener) reads. */
   public final ProductItemBinding viewBinding;

   public ProductViewHolder5(ProductItemBinding binding) {
      // The binding's root becomes the item view, so the holder and binding share one row.
      super(binding.root);
      this.binding = binding;
      this.viewBinding = binding;
   }
}

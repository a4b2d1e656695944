/*
 * Row holder for a coupon item: the binding's layout, cast to ConstraintLayout, becomes the item
 * view, and the binding is kept so the row's views can be reached when it is bound.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TypeCouponItemBinding;

public final class ConstraintLayoutViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final TypeCouponItemBinding binding;

    public ConstraintLayoutViewHolder(TypeCouponItemBinding binding)
    {
        super((ConstraintLayout) binding.layout);
        this.binding = binding;
    }
}

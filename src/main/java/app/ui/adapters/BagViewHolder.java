package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.CustomBag;

import app.ui.binding.CheckBoxItemBinding;
import lg.l_2;
import ag.p_2;

public final class BagViewHolder extends RecyclerView.ViewHolder {
    public final CheckBoxItemBinding binding;
    public final int bagCount;
    public final l_2<CustomBag, p_2> onBagClick;

    public static final int VIEW_TYPE = 0;

    public BagViewHolder(CheckBoxItemBinding binding, final int bagCount, l_2<? super CustomBag, p_2> onBagClick) {
        super(binding.rootView);
        this.binding = binding;
        // Fixed at creation. BagAdapter treats position + 1 == bagCount as the last row.
        this.bagCount = bagCount;
        this.onBagClick = (l_2<CustomBag, p_2>) onBagClick;
    }
}

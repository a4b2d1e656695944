/*
 * Holds one bag row's binding, the bag count captured when the holder was made, and the callback
 * for bag selection.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.CustomBag;

import app.ui.binding.CheckBoxItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BagViewHolder extends RecyclerView.ViewHolder {
    public final CheckBoxItemBinding binding;
    public final int bagCount;
    public final Function1<CustomBag, Unit> onBagClick;

    public static final int VIEW_TYPE = 0;

    public BagViewHolder(CheckBoxItemBinding binding, final int bagCount, Function1<? super CustomBag, Unit> onBagClick) {
        super(binding.rootView);
        this.binding = binding;
        // Fixed at creation. BagAdapter finds the last row from the current list size instead.
        this.bagCount = bagCount;
        // Unchecked cast that only narrows the wildcard type; the same callback object is stored.
        this.onBagClick = (Function1<CustomBag, Unit>) onBagClick;
    }
}

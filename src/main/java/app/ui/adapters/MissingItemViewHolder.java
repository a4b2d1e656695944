/*
 * Holds a missing-item option row's binding together with the total row count and the option click
 * callback, which the adapter reads when it binds the row.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.MissingItemOption;

import app.ui.binding.CheckBoxItemBinding;

public final class MissingItemViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final CheckBoxItemBinding binding;
    /**
     * List size at the time this holder was created; the adapter compares position + 1 with it to
     * find the last row.
     */
    public final int itemCount;
    public final kotlin.jvm.functions.Function1<MissingItemOption, kotlin.Unit> onOptionClick;

    public MissingItemViewHolder(CheckBoxItemBinding binding, int itemCount, kotlin.jvm.functions.Function1<? super MissingItemOption, kotlin.Unit> onOptionClick)
    {
        super(binding.rootView);
        this.binding = binding;
        this.itemCount = itemCount;
        this.onOptionClick = (kotlin.jvm.functions.Function1<MissingItemOption, kotlin.Unit>) onOptionClick;
    }
}

/*
 * Wraps a ToolbarLayoutBinding in a RecyclerView holder and uses the binding's root view as the
 * item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarLayoutBinding;

public final class PlainBindingViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarLayoutBinding binding;

    public PlainBindingViewHolder(ToolbarLayoutBinding binding) {
        super(binding.getRootView());
        this.binding = binding;
    }
}

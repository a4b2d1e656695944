package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OutcomeManager;

public final class UserChatViewHolder extends RecyclerView.ViewHolder {
    public final OutcomeManager binding;

    public UserChatViewHolder(OutcomeManager viewBinding) {
        // The item view is the binding's root, which must be a ConstraintLayout.
        super((ConstraintLayout) viewBinding.root);
        this.binding = viewBinding;
    }
}

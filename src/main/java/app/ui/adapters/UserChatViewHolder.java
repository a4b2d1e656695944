/*
 * Holds the binding of a user chat row; its root, cast to ConstraintLayout, becomes the holder's
 * item view.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewutils.OperatingTimeItemBinding;

public final class UserChatViewHolder extends RecyclerView.ViewHolder {
    public final OperatingTimeItemBinding binding;

    public UserChatViewHolder(OperatingTimeItemBinding viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.binding = viewBinding;
    }
}

package app.viewutils;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding the shrinker merged across layouts. For a chat message row
 * (chat_market_recyclerview_item, chat_user_recyclerview_item): its text and the time it was sent.
 * kind is the merged class's layout code and is not read.
 */
public final class OperatingTimeItemBinding {
    public final ConstraintLayout root;
    public final TextView messageTextView;
    public final TextView timeCreatedAtTextView;

    public OperatingTimeItemBinding(ConstraintLayout root, TextView messageTextView, TextView timeCreatedAtTextView, int kind) {
        this.root = root;
        this.messageTextView = messageTextView;
        this.timeCreatedAtTextView = timeCreatedAtTextView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

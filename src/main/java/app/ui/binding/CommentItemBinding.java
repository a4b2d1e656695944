package app.ui.binding;

import android.widget.TextView;

/**
 * View binding of a row whose root is a single TextView: a review comment (comment_recycler_item)
 * or a schedule section header (section_schedule_header). The root is also the text view, read as
 * commentTextView or titleTextView.
 */
public final class CommentItemBinding {
    public final TextView rootView;
    public final TextView commentTextView;
    public final TextView titleTextView;

    public CommentItemBinding(TextView rootView, TextView commentTextView) {
        this.rootView = rootView;
        this.commentTextView = commentTextView;
        this.titleTextView = commentTextView;
    }
}

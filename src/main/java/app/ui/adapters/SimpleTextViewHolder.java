/*
 * Wraps a row whose view is itself a TextView, passed twice to CommentItemBinding; any other view
 * type fails the cast with ClassCastException at construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommentItemBinding;

public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public final CommentItemBinding binding;

    public SimpleTextViewHolder(View customItemView) {
        super(customItemView);
        TextView textView = (TextView) customItemView;
        this.binding = new CommentItemBinding(textView, textView);
    }
}

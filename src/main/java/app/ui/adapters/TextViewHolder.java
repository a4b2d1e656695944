/*
 * Row holder whose item view is the binding's TextView; it keeps the binding so that view can be
 * reached when the row is bound.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.labels.TextBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextBinding binding;

    public TextViewHolder(TextBinding binding)
    {
        super((TextView) binding.textView);
        this.binding = binding;
    }
}

/*
 * Row holder whose item view is a TextView taken from its binding; the binding is kept for use
 * when the row is bound.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.compose.ui.platform.i3_2;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleTextViewHolder2 extends RecyclerView.ViewHolder {

    public final i3_2 binding;

    public SimpleTextViewHolder2(i3_2 binding)
    {
        super((TextView) binding.b);
        this.binding = binding;
    }
}

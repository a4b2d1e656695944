/*
 * Keeps a binding and uses its b field, cast to LinearLayout, as the pager item view.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.i3_2;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final i3_2 binding;

    public PhotoViewHolder(i3_2 binding2) {
        super((LinearLayout)binding2.b);
        this.binding = binding2;
    }
}

/*
 * Holds a binding whose b field, cast to PhotoView, becomes the item view; the cast fails if that
 * view is not a PhotoView.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public final class ZoomableImageViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.l_2 binding;

    public ZoomableImageViewHolder(androidx.appcompat.widget.l_2 binding2) {
        super((PhotoView) binding2.b);
        this.binding = binding2;
    }
}

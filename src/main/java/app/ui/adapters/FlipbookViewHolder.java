/*
 * Wraps a FlipbookItemBinding and uses its root, which must be a ConstraintLayout, as the item
 * view. It also keeps the flipbook click function; FlipbookAdapter reads the binding's views
 * directly when binding.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.flipbooks.models.Flipbook;

import leaflets.FlipbookItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlipbookViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final Function1<Flipbook,Unit> onFlipbookClick;
    public final FlipbookItemBinding binding;

    static {
        $stable = 0;
    }

    public FlipbookViewHolder(FlipbookItemBinding FlipbookItemBinding3, Function1<? super Flipbook, Unit> onFlipbookClick) {
        super((ConstraintLayout)FlipbookItemBinding3.root);
        this.binding = FlipbookItemBinding3;
        this.onFlipbookClick = (Function1<Flipbook, Unit>) onFlipbookClick;
    }
}

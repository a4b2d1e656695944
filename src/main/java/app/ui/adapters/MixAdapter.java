/*
 * Shows a list of mixes, each row holding its own inner list. Every bind hands the row the mix,
 * one recycled view pool created with the adapter, the current display mode and the three click
 * callbacks. Item ids are the mix ids, which take effect once stable ids are turned on. The
 * display mode is only stored, so rows pick up a new mode when they are next bound.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.List;

public final class MixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DisplayModeListener {

    public final List<Mix> mixes;
    public DisplayMode displayMode;
    public final kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit> onMixClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductAddClick;
    public final boolean isCompact;
    /**
     * Passed to every row's bind; there is one instance for the whole adapter rather than one per
     * row.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;

    public MixAdapter(List mixes, DisplayMode displayMode, Category category, kotlin.jvm.functions.Function2 onMixClick, kotlin.jvm.functions.Function1 onProductClick, kotlin.jvm.functions.Function1 onProductAddClick)
    {
        // Overload that leaves compact mode off.
        this(mixes, displayMode, category, onMixClick, onProductClick, onProductAddClick, false);
    }

    public MixAdapter(List<Mix> mixes, DisplayMode displayMode, Category category, kotlin.jvm.functions.Function2<? super Mix, ? super Integer, kotlin.Unit> onMixClick, kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick, kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductAddClick, boolean isCompact)
    {
        super();
        this.mixes = mixes;
        this.displayMode = displayMode;
        this.onMixClick = (kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit>) onMixClick;
        this.onProductClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductClick;
        this.onProductAddClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductAddClick;
        this.isCompact = isCompact;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /** Turns on stable ids (the mix ids); called before the adapter is attached. */
    public final void j() {
        setHasStableIds(true);
    }

    @Override
    public final void setDisplayMode(DisplayMode newDisplayMode) {

        // No change notification is sent here; rows already on screen keep the old mode until they
        // are bound again.
        displayMode = newDisplayMode;
    }

    @Override
    public final int getItemCount() {
        return mixes.size();
    }
    @Override
    public final long getItemId(int position) {
        final Mix mix = mixes.get(position);
        return (long)mix.getId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Mix mix = mixes.get(position);
        // Holders of any other type are left unbound.
        if (holder instanceof MixViewHolder)
        {
            MixViewHolder holderItem = (MixViewHolder) holder;
            holderItem.bind(mix, recycledViewPool, displayMode, onMixClick, onProductClick, onProductAddClick);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        Integer viewWidth;
        com.facebook.j0_2 inflate = com.facebook.j0_2.c(LayoutInflater.from(parent.getContext()), parent);
        // In compact mode each item takes a third of the parent's width.
        if (isCompact)
            viewWidth = parent.getMeasuredWidth() / 3;
        else
            viewWidth = null;

        MixViewHolder holder = new MixViewHolder(inflate, viewWidth);
        // The snap helper is attached to the row's inner list
        // once, here at creation, not on each bind.
        RecyclerView recyclerView = (RecyclerView) holder.viewBinding.d_3;

        androidx.recyclerview.widget.LinearSnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        return holder;
    }
}

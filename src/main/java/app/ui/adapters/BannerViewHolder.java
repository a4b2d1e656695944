/*
 * Holds one banner row's binding and the optional callback that ActionClickListener type 0 invokes
 * with the clicked Banner; a null callback makes those clicks do nothing.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.orders.model.Banner;

import databinding.OperatingTimeItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final OperatingTimeItemBinding binding;
    public final Function1<Banner, Unit> onBannerClick;

    public BannerViewHolder(OperatingTimeItemBinding binding, Function1<? super Banner, Unit> function1) {
        super(binding.getRoot());
        this.binding = binding;
        this.onBannerClick = (Function1<Banner, Unit>) function1;
    }
}

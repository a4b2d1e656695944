/*
 * Shows banners as image rows: creating a holder inflates the banner item layout and requires its
 * image and publicity views, and binding loads the banner image with Glide, shows the publicity
 * container only for publicity banners and attaches a click listener built from the holder and the
 * banner. The two constructors accept the click handler either as a BannerClickAction or as a
 * plain function, and both keep it for every holder.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.orders.model.Banner;

import java.util.List;

import caltanor.fgl.com.maerainha.R;
import app.catalog.BannerClickAction;
import databinding.OperatingTimeItemBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends RecyclerView.Adapter {

    public final List<Banner> banners;
    public final Function1<Banner, Unit> onBannerClick;

    public BannerAdapter(List<Banner> banners, BannerClickAction onBannerClick)  {
        this.banners = banners;
        // The click handler is stored as is and passed to each holder; null is not rejected.
        this.onBannerClick = onBannerClick;
    }

    /** The same adapter for callers that hand the banner tap as a plain function. */
    public BannerAdapter(List<Banner> banners, Function1<? super Banner, Unit> onBannerClick) {
        this.banners = banners;
        // Unchecked cast that narrows the wildcard type without copying the function.
        this.onBannerClick = (Function1<Banner, Unit>) onBannerClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = androidx.activity.result.d.d(parent, "parent", R.layout.banner_view_pager_item, parent, false);

        // Each required child is looked up by id; a layout without it fails here with a
        // NullPointerException naming the resource, not later during binding.
        ImageView bannerImageView = (ImageView) ViewBindings.findChildViewById(v, R.id.bannerImageView);
        if (bannerImageView == null) {
            int missingId = R.id.bannerImageView;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        LinearLayout publicityContainer = (LinearLayout) ViewBindings.findChildViewById(v, R.id.publicityContainer);
        if (publicityContainer == null) {
            int missingId = R.id.publicityContainer;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        // The layout root must be a ConstraintLayout, or this cast throws.
        final OperatingTimeItemBinding binding = new OperatingTimeItemBinding((ConstraintLayout) v, bannerImageView, publicityContainer, 3);
        return new BannerViewHolder(binding, this.onBannerClick);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final BannerViewHolder holder = (BannerViewHolder) viewHolder;

        // position comes from the range getItemCount sets, so it is below banners.size().
        final Banner banner = this.banners.get(position);

        Intrinsics.checkNotNullParameter(banner, "banner");

        final String currentTag = CoreApplication.currentTag;
        // Glide is tied to the application context from the service locator, not to the row's own
        // context.
        final Context context = CoreApplication.ServiceLocator.getContext();

        // Buscar imagem
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(banner.getImage());
        // ImageView para carregar
        ImageView imageView = (ImageView)(holder.binding).bannerImageView;
        // Definir imagem
        requestBuilder.into(imageView);

        ((LinearLayout) holder.binding.publicityContainer).setVisibility(banner.isPublicity() ? View.VISIBLE : View.GONE);

        ((ImageView)(holder.binding).bannerImageView).setOnClickListener(new ActionClickListener(0, holder, banner));
    }

    /**
     * One page per banner; an empty list shows nothing.
     */
    @Override
    public int getItemCount() {
        return banners.size();
    }
}

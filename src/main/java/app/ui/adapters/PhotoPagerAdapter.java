/*
 * Pages through photo URLs and loads each one into an image view with Glide. An empty list still
 * yields one page, which shows the placeholder URL instead. Views come from
 * brand_info_view_pager_item and are wrapped in a PhotoViewHolder.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.i3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.caltanor.core.CoreApplication;

import java.util.List;

import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPagerAdapter extends RecyclerView.Adapter {
    public final List<String> photoUrls;
    public final String placeholderUrl;

    /**
     * Note the argument order: the placeholder URL comes first, then the list of photo URLs.
     */
    public PhotoPagerAdapter(String str, List list) {
        this.photoUrls = list;
        this.placeholderUrl = str;
    }

    @Override
    public final int getItemCount() {
        // Never below one: 0 URLs give 1 page, and 4 URLs give 4 pages.
        return Math.max(this.photoUrls.size(), 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoViewHolder holder2 = (PhotoViewHolder)holder;
        List<String> urls = this.photoUrls;
        // With an empty list the only position is 0, and it binds the placeholder. The null check
        // below throws if that placeholder, or a listed URL, is null.
        String url = urls.isEmpty() ? this.placeholderUrl : (String)urls.get(i);
        Intrinsics.checkNotNullParameter(url, "photoUrl");
        CoreApplication.Companion.getClass();
        Context context = CoreApplication.Companion.getContext();
        Glide.with(context).load(url).into((ImageView)holder2.binding.c);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.brand_info_view_pager_item, recyclerView, false);

        // Without photoImageView the row cannot be bound, so creation stops with the resource name
        // of the missing id.
        ImageView photoImageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.photoImageView);
        if (photoImageView == null) {
            String id = inflate.getResources().getResourceName(R.id.photoImageView);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }

        i3_2 binding = new i3_2(3, (LinearLayout)inflate, photoImageView);
        return new PhotoViewHolder(binding);
    }
}

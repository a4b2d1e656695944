/*
 * Shows a pager of images from a list of URLs, one zoomable PhotoView per page, loaded through
 * Glide. onCreateViewHolder makes each page's view, and onBindViewHolder loads the URL at that
 * position into it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.caltanor.core.CoreApplication;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

public final class FlipbookAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final List<String> imageUrls;

   public FlipbookAdapter2(List<String> imageUrls) {
      super();
      this.imageUrls = imageUrls;
   }

   @Override
   public int getItemCount() {
      return this.imageUrls.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ZoomableImageViewHolder viewHolder = (ZoomableImageViewHolder)holder;
      String imageUrl = this.imageUrls.get(position);
      // Throws if the list holds a null URL at this position.
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      String tag = CoreApplication.TAG;
      // The context comes from CoreApplication, not from the holder's view.
      Context context = CoreApplication.Companion.getContext();
      Glide.with(context).load(imageUrl).into((PhotoView) viewHolder.binding.c);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = androidx.activity.result.d.d(parent, "parent", R.layout.flipbook_view_pager_item, parent, false);
      // The layout's root is itself the PhotoView, so the cast below fails if the root is any
      // other type of view.
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      PhotoView photoView = (PhotoView) view;
      androidx.appcompat.widget.l_2 binding = new androidx.appcompat.widget.l_2(9, photoView, photoView);
      return new ZoomableImageViewHolder(binding);
   }
}

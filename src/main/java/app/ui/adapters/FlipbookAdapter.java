/*
 * Shows flipbooks in a RecyclerView. Each row is inflated from flipbook_item and wrapped in a
 * FlipbookItemBinding and a FlipbookViewHolder. On bind, the row is filled with the flipbook's
 * first image and its name. The list and the click function are given once at construction and
 * read by position. The click function travels with each holder, while a DispatchClickListener is
 * set on the row container at every bind.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.auth.ui2.DispatchClickListener;

import com.bumptech.glide.Glide;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.flipbooks.models.Flipbook;

import leaflets.FlipbookItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

public final class FlipbookAdapter extends RecyclerView.Adapter {
    /**
     * Held as given and read by position; RecyclerView shows changes to it only after a notify
     * call.
     */
    public final List<Flipbook> flipbooks;
    public final Function1<Flipbook,Unit> onFlipbookClick;

    public FlipbookAdapter(ArrayList mFlipbooks, Function1 onFlipbookClick) {
        Intrinsics.checkNotNullParameter(mFlipbooks, "mFlipbooks");
        this.flipbooks = mFlipbooks;
        this.onFlipbookClick = onFlipbookClick;
    }

    @Override
    public final int getItemCount() {
        return this.flipbooks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "viewGroup");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.flipbook_item, recyclerView, false);
        // Tracks the id being looked up, so the exception below names the first required child
        // that was not found.
        int missingId = R.id.ivEncartePic;

               ImageView
                       ivEncartePic = (ImageView)ViewBindings.findChildViewById(inflate, R.id.ivEncartePic);

             if (ivEncartePic != null) {
                      missingId = R.id.tvEncarteNome;
                      TextView tvEncarteNome = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvEncarteNome);
                     if (tvEncarteNome != null) {
                          // The inflated root must be a ConstraintLayout; it fills both the root
                          // slot and the container slot of the binding.
                          ConstraintLayout constraintLayout9 = (ConstraintLayout)inflate;
                          FlipbookItemBinding flipbookItemBinding = new FlipbookItemBinding(constraintLayout9, constraintLayout9, ivEncartePic, tvEncarteNome);
                          return new FlipbookViewHolder(flipbookItemBinding, onFlipbookClick);
                     }

             }

            String id = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlipbookViewHolder flipbookViewHolder = (FlipbookViewHolder) holder;
        Flipbook flipbook = flipbooks.get(position);
        Intrinsics.checkNotNullParameter(flipbook, "flipbook");
        // Images load through the application-wide context from CoreApplication, not through the
        // holder's own view context.
        CoreApplication.Companion.getClass();
        Context context = CoreApplication.Companion.getContext();
        // Image, name and a new click listener are all set on every bind, so a recycled row never
        // keeps the previous flipbook's data.
        Glide.with(context).load(flipbook.getFirstImage()).into((ImageView) flipbookViewHolder.binding.ivEncartePic);

        ((TextView) flipbookViewHolder.binding.tvEncarteNome).setText(flipbook.getName());

        ((ConstraintLayout) flipbookViewHolder.binding.container).setOnClickListener(new DispatchClickListener(3, flipbookViewHolder, flipbook));
     }

}

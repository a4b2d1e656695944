/*
 * Lists review texts: each row is a single TextView showing one review's text, created in
 * onCreateViewHolder and filled in onBindViewHolder.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommentItemBinding;
import com.caltanor.core.model.Review;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

public final class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Read on every count and bind; a null review at any position throws when it is bound.
    */
   public final List<Review> reviews;

   public ReviewAdapter(ArrayList reviews) {
      super();
      // The list is cast, not copied, so later changes to the caller's list show once items are
      // rebound.
      this.reviews = (List<Review>)reviews;
   }

   @Override
   public int getItemCount() {
      return this.reviews.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ReviewViewHolder viewHolder = (ReviewViewHolder)holder;
      Review review = this.reviews.get(position);
      Intrinsics.checkNotNullParameter(review, "review");
      viewHolder.binding.commentTextView.setText((CharSequence)review.getText());
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = androidx.activity.result.d.d(parent, "parent", R.layout.comment_recycler_item, parent, false);
      // The inflated root must itself be a TextView, which serves as both the root and the text
      // view.
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      TextView textView = (TextView) view;
      CommentItemBinding binding = new CommentItemBinding(textView, textView);
      return new ReviewViewHolder(binding);
   }
}

/*
 * Lists custom review questions and draws each one with a layout that matches its kind: free text,
 * a rating scale or a choice among options. getItemViewType maps each kind to a number, and
 * onCreateViewHolder turns that number into a layout and a holder. onBindViewHolder then hands the
 * question and the shared answer callback to the holder. If a layout lacks a required child view,
 * creation fails with a NullPointerException naming that view.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.DeliveryBinding;
import app.ui.binding.RatingQuestionBinding;
import androidx.viewbinding.ViewBindings;
import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

import per.wsj.library.AndRatingBar;

public final class CustomReviewQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Passed to each holder that takes answers; the adapter never calls it itself.
    */
   public final Function2<Integer, String, Unit> onAnswer;
   /**
    * Read by index on every count, type and bind call, so edits to this list show only after the
    * adapter is notified.
    */
   public final List<CustomReviewQuestion> questions;

   public CustomReviewQuestionAdapter(List customReviewQuestions, AnswerCallback onAnswer) {
      super();
      Intrinsics.checkNotNullParameter(customReviewQuestions, "customReviewQuestions");
      this.onAnswer = onAnswer;
      this.questions = (List<CustomReviewQuestion>)customReviewQuestions;
   }

   @Override
   public int getItemCount() {
      return this.questions.size();
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // TEXT gives 0, SCALE gives 1 and OPTIONS_SELECT gives 2; any other kind throws. These
      // numbers must stay in step with the checks in onCreateViewHolder.
      switch (this.questions.get(position).getKind()) {
         case TEXT:
            viewType = 0;
            break;
         case SCALE:
            viewType = 1;
            break;
         case OPTIONS_SELECT:
            viewType = 2;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holders that do not implement ReviewQuestionListener are left unbound.
      if (holder instanceof ReviewQuestionListener) {
         ((ReviewQuestionListener)holder).onAnswerSubmitted(this.questions.get(position), this.onAnswer);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Starts at the title id because the title is looked up last. If every other view is found
      // but the title is not, no else branch runs and this value names the title.
      int missingId = R.id.title_text_view;
      // Type 2 builds the options layout and type 0 the text layout. Every other value, including
      // 1, falls through to the scale layout at the end.
      if (viewType == 2) {
         View view = LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.options_select_rating_view_pager_item, parent, false);
         TextView questionView = (TextView) ViewBindings.findChildViewById(view, R.id.question_text_view);
         if (questionView != null) {
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group);
            if (radioGroup != null) {
               TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text_view);
               if (subtitleView != null) {
                  TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
                  if (titleView != null) {
                     RatingQuestionBinding binding = new RatingQuestionBinding((ConstraintLayout) view, questionView, radioGroup, subtitleView, titleView, 2);
                     return new OptionsRatingViewHolder(binding);
                  }
               } else {
                  missingId = R.id.subtitle_text_view;
               }
            } else {
               missingId = R.id.radio_group;
            }
         } else {
            missingId = R.id.question_text_view;
         }
         // Reached only when a lookup failed. The resource name of missingId goes into the message
         // so the absent view can be found in the layout.
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      if (viewType == 0) {
         View view = LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.text_rating_view_pager_item, parent, false);
         // Same nested lookup as above, in the order order number, question, edit text, title; the
         // first null decides missingId.
         TextView orderNumberView = (TextView) ViewBindings.findChildViewById(view, R.id.order_number_text_view);
         if (orderNumberView != null) {
            TextView questionView = (TextView) ViewBindings.findChildViewById(view, R.id.question_text_view);
            if (questionView != null) {
               EditText rateEditText = (EditText) ViewBindings.findChildViewById(view, R.id.rate_edit_text);
               if (rateEditText != null) {
                  TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
                  if (titleView != null) {
                     RatingQuestionBinding binding = new RatingQuestionBinding((ConstraintLayout) view, orderNumberView, questionView, rateEditText, titleView, 5);
                     return new CustomReviewQuestionViewHolder(binding);
                  }
               } else {
                  missingId = R.id.rate_edit_text;
               }
            } else {
               missingId = R.id.question_text_view;
            }
         } else {
            missingId = R.id.order_number_text_view;
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Scale layout: a rating bar takes the place of the text layout's edit text, and the views
      // are wrapped in a DeliveryBinding rather than a RatingQuestionBinding.
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.scale_rating_view_pager_item, parent, false);
      TextView orderNumberView = (TextView) ViewBindings.findChildViewById(view, R.id.order_number_text_view);
      if (orderNumberView != null) {
         TextView questionView = (TextView) ViewBindings.findChildViewById(view, R.id.question_text_view);
         if (questionView != null) {
            AndRatingBar ratingBar = (AndRatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
            if (ratingBar != null) {
               TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
               if (titleView != null) {
                  DeliveryBinding binding = new DeliveryBinding((ConstraintLayout) view, orderNumberView, questionView, ratingBar, titleView, 5);
                  // SCALE questions reach this holder, since type 1 only ever takes this path.
                  return new ReviewQuestionViewHolder(binding);
               }
            } else {
               missingId = R.id.rating_bar;
            }
         } else {
            missingId = R.id.question_text_view;
         }
      } else {
         missingId = R.id.order_number_text_view;
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}

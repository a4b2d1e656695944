/*
 * Holds the DeliveryBinding of one custom review question row, with the binding's root as the item
 * view. onAnswerSubmitted shows the question's text and registers a RatingChangeDispatcher on the
 * AndRatingBar, built from the given callback and the question, so a rating change on that bar is
 * passed on together with its question.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import app.delivery.DeliveryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listeners.RatingChangeDispatcher;
import per.wsj.library.AndRatingBar;

public final class ReviewQuestionViewHolder extends RecyclerView.ViewHolder implements ReviewQuestionListener {
    public static final int VIEW_TYPE = 0;
    public final DeliveryBinding binding;

    public ReviewQuestionViewHolder(DeliveryBinding deliveryBinding) {
        super(deliveryBinding.getRootView());
        this.binding = deliveryBinding;
    }

    @Override
    public final void onAnswerSubmitted(CustomReviewQuestion customReviewQuestion,
            Function2<? super Integer, ? super String, Unit> updateAswersCallback) {
        DeliveryBinding binding = this.binding;
        ((TextView) binding.questionTextView).setText(customReviewQuestion.getQuestion());
        ((AndRatingBar) binding.ratingBar)
                .setOnRatingChangeListener(new RatingChangeDispatcher(7, updateAswersCallback, customReviewQuestion));
    }
}

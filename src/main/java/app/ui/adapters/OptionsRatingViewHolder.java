/*
 * Binds one question into a reused row. onAnswerSubmitted writes the question text and rebuilds
 * the radio buttons from the question's options. It then installs a checked-change listener that
 * passes the question id and the picked button's text to the given callback. The listener is
 * cleared before the old buttons go and is set again only after the new ones are in place.
 */
package app.ui.adapters;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import java.util.List;

import app.ui.binding.RatingQuestionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A questionnaire page answered by picking one of the question's options; the picked option's
 * text is the answer.
 */
public final class OptionsRatingViewHolder extends RecyclerView.ViewHolder implements ReviewQuestionListener {
    public final RatingQuestionBinding binding;

    public OptionsRatingViewHolder(RatingQuestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void onAnswerSubmitted(CustomReviewQuestion question, Function2<? super Integer, ? super String, Unit> callback) {
        binding.questionTextView.setText(question.getQuestion());
        // Detaching first keeps the previous question's callback from running while the group is
        // emptied and refilled for this question.
        binding.radioGroup.setOnCheckedChangeListener(null);
        binding.radioGroup.removeAllViews();
        List<String> options = question.getOptions();
        // A null options list leaves the group with no buttons, the same as an empty list, so
        // nothing can be picked for that question.
        if (options != null) {
            for (String option : options) {
                RadioButton button = new RadioButton(binding.radioGroup.getContext());
                // The listener finds the checked button by its id, so each new button needs an id
                // of its own that no layout view uses.
                button.setId(android.view.View.generateViewId());
                button.setText(option);
                binding.radioGroup.addView(button);
            }
        }
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton checked = group.findViewById(checkedId);
            // When the check is cleared the group reports -1, and findViewById then returns null,
            // so nothing is sent to the callback.
            if (checked != null) {
                callback.invoke(question.getId(), checked.getText().toString());
            }
        });
    }
}

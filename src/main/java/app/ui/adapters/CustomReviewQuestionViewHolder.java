/*
 * Binds one custom review question row: it shows the question text and reports every edit of the
 * answer field through a callback keyed by the question's id. The holder keeps the one text
 * watcher it attached, so each new bind swaps it for a fresh one.
 */
package app.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import app.ui.binding.RatingQuestionBinding;

public final class CustomReviewQuestionViewHolder extends RecyclerView.ViewHolder implements ReviewQuestionListener {

    public final RatingQuestionBinding binding;

    private TextWatcher answerWatcher;

    public CustomReviewQuestionViewHolder(RatingQuestionBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void onAnswerSubmitted(final CustomReviewQuestion question, final kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> updateAswersCallback) {

        RatingQuestionBinding viewBinding = binding;
        TextView textView1 = viewBinding.questionTextView;
        textView1.setText(question.getQuestion());

        EditText editText4 = viewBinding.rateEditText;
        // A recycled holder still carries the watcher from its last question; removing it first
        // stops edits from also being reported under that old question's id.
        if (answerWatcher != null) {
            editText4.removeTextChangedListener(answerWatcher);
        }
        answerWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Fires on each keystroke with the whole current text as a String, not only the
                // changed part.
                updateAswersCallback.invoke(question.getId(), charSequence + "");
            }
        };
        editText4.addTextChangedListener(answerWatcher);
    }
}

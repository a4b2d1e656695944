/*
 * Keeps the views of one questionnaire page under a single type for both page layouts. Each
 * constructor fills the fields its layout has and sets the other two view fields to null. kind is
 * stored as passed and is not checked against the constructor used. Readers must test kind, or
 * null, before touching radioGroup, subtitleTextView, orderNumberTextView or rateEditText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A page of the review questionnaire. kind 2: a choice among options
 * (options_select_rating_view_pager_item: question, radio group, subtitle, title). kind 5: a free
 * text answer (text_rating_view_pager_item: order number, question, answer field, title).
 */
public final class RatingQuestionBinding {
    public final ConstraintLayout root;
    public final TextView questionTextView;
    public final TextView titleTextView;
    public final RadioGroup radioGroup;
    public final TextView subtitleTextView;
    public final TextView orderNumberTextView;
    public final EditText rateEditText;
    public final int kind;

    public RatingQuestionBinding(ConstraintLayout root, TextView questionTextView, RadioGroup radioGroup,
            TextView subtitleTextView, TextView titleTextView, int kind) {
        this.root = root;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.orderNumberTextView = null;
        this.rateEditText = null;
        this.kind = kind;
    }

    /**
     * This constructor differs from the other only by its fourth parameter's type: EditText here,
     * RadioGroup there. Its TextView arguments also come in another order, with the order number
     * first.
     */
    public RatingQuestionBinding(ConstraintLayout root, TextView orderNumberTextView, TextView questionTextView,
            EditText rateEditText, TextView titleTextView, int kind) {
        this.root = root;
        this.orderNumberTextView = orderNumberTextView;
        this.questionTextView = questionTextView;
        this.rateEditText = rateEditText;
        this.titleTextView = titleTextView;
        this.radioGroup = null;
        this.subtitleTextView = null;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}

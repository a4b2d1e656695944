package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * One binding for several small layouts: a root and four views, in the order of each layout's
 * constructor call; kind says which layout. The views are also kept under their layout's names:
 * 1 club offers (activityIndicator, emptyTextView, loadingOffersIndicator, offersRecyclerView),
 * 2 review question (questionTextView, radio group, subtitle, title), 3 privacy policy
 * (acceptButton, text, refuse button, scrollView), 4 review dialog (cancel, continue, tabs, pager),
 * 5 review text question (order number, questionTextView, rateEditText, title).
 */
public final class RatingQuestionBinding {
    public final View rootView;
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;
    public final View activityIndicator;
    public final View emptyTextView;
    public final View loadingOffersIndicator;
    public final View offersRecyclerView;
    public final View acceptButton;
    public final View scrollView;
    public final View pager;
    public final TextView questionTextView;
    public final EditText rateEditText;

    public RatingQuestionBinding(View root, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.rootView = root;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
        this.activityIndicator = firstView;
        this.emptyTextView = secondView;
        this.loadingOffersIndicator = thirdView;
        this.offersRecyclerView = fourthView;
        this.acceptButton = firstView;
        this.scrollView = fourthView;
        this.pager = fourthView;
        this.questionTextView = kind == 2 ? (TextView) firstView : kind == 5 ? (TextView) secondView : null;
        this.rateEditText = kind == 5 ? (EditText) thirdView : null;
    }

    public View getRoot() {
        return root;
    }
}

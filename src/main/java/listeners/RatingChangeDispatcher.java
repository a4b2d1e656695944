package listeners;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import per.wsj.library.AndRatingBar;

/**
 * A questionnaire scale answered by stars: each change reports the question's id and the whole
 * number of stars as the answer (for example "4"). kind is the merged class's code and is not
 * read.
 */
public final class RatingChangeDispatcher implements AndRatingBar.OnRatingChangeListener {
    public final int kind;
    public final Function2<Integer, String, Unit> callback;
    public final CustomReviewQuestion question;

    public RatingChangeDispatcher(int kind, Function2<? super Integer, ? super String, Unit> callback, CustomReviewQuestion question) {
        this.kind = kind;
        this.callback = (Function2<Integer, String, Unit>) callback;
        this.question = question;
    }

    @Override
    public final void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
        callback.invoke(question.getId(), String.valueOf((int) rating));
    }
}

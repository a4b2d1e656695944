/*
 * Callback taking a review question and a second callback that accepts an Integer and a String.
 */
package app.ui.adapters;

import com.caltanor.core.model.customreviews.CustomReviewQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ReviewQuestionListener {
    void onAnswerSubmitted(CustomReviewQuestion question, Function2<? super Integer, ? super String, Unit> callback);
}

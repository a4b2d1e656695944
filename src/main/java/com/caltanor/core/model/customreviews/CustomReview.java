/*
 * Gson-mapped questionnaire: an id plus its questions in JSON order; the list is null when the
 * JSON has no questions key.
 */
package com.caltanor.core.model.customreviews;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The review questionnaire of a market.
 */
@Keep
public final class CustomReview {
    private int id;
    private List<CustomReviewQuestion> questions;

    public final int getId() {
        return id;
    }

    public final List<CustomReviewQuestion> getQuestions() {
        return questions;
    }
}

package com.caltanor.core.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A question asked when a product goes into the cart (for example the cut of a meat) and the
 * answers to pick from.
 */
@Keep
public final class ItemPreferenceOptions implements Serializable {
    private String question;
    private List<String> options;

    public final String getQuestion() {
        return question;
    }

    public final List<String> getOptions() {
        return options;
    }
}

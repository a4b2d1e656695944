package com.caltanor.core.model;

import androidx.annotation.Keep;

/**
 * A visible customer rating of the market.
 */
@Keep
public final class Review {
    private String text;

    public final String getText() {
        return text;
    }
}

package com.caltanor.core.model.customreviews;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a market's review questionnaire; the kind picks how it is answered.
 */
@Keep
public final class CustomReviewQuestion {
    private int id;
    private String question;
    private Kind kind;
    private List<String> options;

    public final int getId() {
        return id;
    }

    public final String getQuestion() {
        return question;
    }

    public final Kind getKind() {
        return kind;
    }

    /** The choices of an OPTIONS_SELECT question. */
    public final List<String> getOptions() {
        return options;
    }

    /**
     * Free text, a rating scale, or a choice among options.
     */
    public enum Kind {
        @SerializedName("text")
        TEXT,
        @SerializedName("scale")
        SCALE,
        @SerializedName("options_select")
        OPTIONS_SELECT
    }
}

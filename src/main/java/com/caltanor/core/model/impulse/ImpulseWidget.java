package com.caltanor.core.model.impulse;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.List;

/**
 * A block of recommendations of the recommendation service ("top" or "middle" of a page), with the
 * URL to call once it is shown.
 */
@Keep
public final class ImpulseWidget {
    public static final Companion Companion = new Companion();

    @SerializedName("impression_url")
    private String impressionUrl;
    private List<ImpulseRecommendation> recommendations;

    public final String getImpressionUrl() {
        return impressionUrl;
    }

    public final List<ImpulseRecommendation> getRecommendations() {
        return recommendations;
    }

    /**
     * Its methods are static, so Java reaches them through the Companion field and Kotlin through
     * the nested class.
     */
    public static final class Companion {
        private Companion() {
        }

        public static List<ImpulseWidget> fromJsonArray(JSONArray widgets) {
            return new Gson().fromJson(widgets.toString(), new TypeToken<List<ImpulseWidget>>() {
            }.getType());
        }
    }
}

package com.caltanor.core.flipbooks.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * A market's leaflet: its name and page images; passed to the viewer as the "chosen" extra.
 */
@Keep
public final class Flipbook implements Serializable {
    private String name;
    private List<String> images;

    public final String getName() {
        return name;
    }

    public final List<String> getImages() {
        return images;
    }

    /**
     * The cover: the first page image, or null for a flipbook without pages.
     */
    public final String getFirstImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}

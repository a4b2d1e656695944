package com.caltanor.core.model.tutorial;

import androidx.annotation.Keep;

/**
 * A page of the first-run tutorial: its position and the name of the screen it shows.
 */
@Keep
public final class TypeTutorial {
    private final int position;
    private final String name;

    public TypeTutorial(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public final int getPosition() {
        return position;
    }

    public final String getName() {
        return name;
    }
}

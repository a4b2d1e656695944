package text;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Stand-in for compose ui-text's FontWeight under the name the app's LatoButton uses
 * (text.TextWeight): it holds the served FontWeight of that name.
 */
public final class TextWeight {
    public static final TextWeight THIN = new TextWeight(FontWeight.Companion.getThin());
    public static final TextWeight LIGHT = new TextWeight(FontWeight.Companion.getLight());
    public static final TextWeight NORMAL = new TextWeight(FontWeight.Companion.getNormal());
    public static final TextWeight MEDIUM = new TextWeight(FontWeight.Companion.getMedium());
    public static final TextWeight BOLD = new TextWeight(FontWeight.Companion.getBold());
    public static final TextWeight BLACK = new TextWeight(FontWeight.Companion.getBlack());

    public final FontWeight weight;

    public TextWeight(FontWeight weight) {
        this.weight = weight;
    }

    /** 100 (thin) to 900 (black). */
    public int getWeight() {
        return weight.getWeight();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextWeight && ((TextWeight) other).weight.equals(weight);
    }

    @Override
    public int hashCode() {
        return weight.hashCode();
    }
}

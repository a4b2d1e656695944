package text;

/**
 * Stand-in for compose ui-text's resource Font under the name the app's LatoButton lists
 * (text.FontEntry): a font resource with its weight and style (0 normal, 1 italic). The served
 * Font's constructors take inline-class arguments that Java cannot pass, so the font is loaded
 * from its resource by the view that shows it.
 */
public final class FontEntry {
    public final int resId;
    public final TextWeight weight;
    public final int style;

    public FontEntry(int resId, TextWeight weight, int style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }
}

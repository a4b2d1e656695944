package text;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for compose ui-text's FontFamily under the name the app's LatoButton passes to its text
 * (text.TextFontFamily): the typeface of a weight and style (0 normal, 1 italic).
 */
public abstract class TextFontFamily {
    public abstract Typeface typeface(Context context, TextWeight weight, int style);
}

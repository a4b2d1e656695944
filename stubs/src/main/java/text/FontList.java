package text;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * Stand-in for compose ui-text's FontFamily(fonts) under the name the app's LatoButton builds
 * (text.FontList(list)): a weight and style take the font of that style whose weight is nearest,
 * loaded from its resource.
 */
public final class FontList extends TextFontFamily {
    public final List<FontEntry> fonts;

    public FontList(List<FontEntry> fonts) {
        this.fonts = fonts;
    }

    @Override
    public Typeface typeface(Context context, TextWeight weight, int style) {
        int wanted = weight == null ? 400 : weight.getWeight();
        FontEntry best = null;
        for (FontEntry font : fonts) {
            if (font.style == style && (best == null || Math.abs(font.weight.getWeight() - wanted) < Math.abs(best.weight.getWeight() - wanted))) {
                best = font;
            }
        }
        return best == null ? null : ResourcesCompat.getFont(context, best.resId);
    }
}

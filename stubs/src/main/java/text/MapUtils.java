package text;

/**
 * Stand-in for compose ui-text's Font(resId, weight, style) under the name the app's LatoButton
 * calls (MapUtils.font(resId, weight, style, defaults)): bits 1 and 2 of defaults mark the weight
 * and the style as left out (normal). It stands in this package, not in the package fonts that the
 * app's code named: a fonts folder on the class path hides the one that Robolectric's native
 * runtime loads its system fonts from.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static FontEntry font(int resId, TextWeight weight, int style, int defaults) {
        return new FontEntry(resId, (defaults & 2) != 0 ? TextWeight.NORMAL : weight, (defaults & 4) != 0 ? 0 : style);
    }
}

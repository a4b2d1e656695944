package material;

/**
 * Stand-in for compose material's ButtonColors (not served) under the name the app's LatoButton
 * passes to its button (material.ButtonColorSet): background and content colours (served Color
 * values) when enabled and when not.
 */
public final class ButtonColorSet {
    public final long backgroundColor;
    public final long contentColor;
    public final long disabledBackgroundColor;
    public final long disabledContentColor;

    public ButtonColorSet(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledContentColor = disabledContentColor;
    }

    public long background(boolean enabled) {
        return enabled ? backgroundColor : disabledBackgroundColor;
    }

    public long content(boolean enabled) {
        return enabled ? contentColor : disabledContentColor;
    }
}

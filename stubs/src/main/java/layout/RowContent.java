package layout;

/**
 * Stand-in for compose foundation's RowScope (not served) under the name the app's LatoButton
 * receives in its button label (layout.RowContent): the receiver a button's content runs in.
 */
public final class RowContent {
    public static final RowContent INSTANCE = new RowContent();

    private RowContent() {
    }
}

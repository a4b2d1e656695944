package shape;

/**
 * Stand-in for a constant of compose foundation's shapes (not served) that the app's LatoButton
 * reads (shape.CornerShapes.DEFAULT) and does not use.
 */
public final class CornerShapes {
    public static final int DEFAULT = 0;

    private CornerShapes() {
    }
}

package shape;

/**
 * Stand-in for compose foundation's CornerSize(percent) (not served) under the name the app's
 * LatoButton builds it (shape.RoundCorner): a corner radius of that percent of the shape's shorter
 * side.
 */
public final class RoundCorner {
    public final int percent;

    public RoundCorner(int percent) {
        this.percent = percent;
    }

    public float toPx(float width, float height) {
        return Math.min(width, height) * percent / 100f;
    }
}

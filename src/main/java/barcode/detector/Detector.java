/*
 * Holds a bit matrix and a corner finder built from it, and offers the steps used to locate a
 * symbol: counting uses of a point, testing that a point lies on the image, and walking a straight
 * line to count colour changes. Each walk returns a PointPair carrying both endpoints and its
 * count, and PointPairComparator ranks those pairs.
 */
package barcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.Comparator;
import java.util.Map;

import app.imaging.CornerFinder;

/**
 * The helpers of ZXing's older Data Matrix detector that DataMatrixReader uses: the white-rectangle
 * corners of the symbol and the black/white transitions along a line between two points.
 */
public final class Detector {
    public final BitMatrix image;
    public final CornerFinder cornerFinder;

    public Detector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.cornerFinder = new CornerFinder(image);
    }

    /**
     * Counts one more use of a corner.
     */
    public static void increment(Map<ResultPoint, Integer> table, ResultPoint key) {
        // A missing entry means the point's first use, so its count starts at 1.
        Integer value = table.get(key);
        table.put(key, value == null ? 1 : value + 1);
    }

    public boolean isInside(ResultPoint p) {
        // The bounds are half-open: x must be at least 0 and below the width, and y likewise
        // against the height.
        return p.getX() >= 0 && p.getX() < image.getWidth() && p.getY() >= 0 && p.getY() < image.getHeight();
    }

    /**
     * Walks the pixels from one point to the other (Bresenham) and counts the colour changes.
     */
    public PointPair transitionsBetween(ResultPoint from, ResultPoint to) {
        // The float coordinates are cast to int, so 2.7 becomes 2.
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        // On a steep line the axes are swapped so the loop steps along the longer axis; each
        // image.get swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // With error starting at -dx/2, y moves only at midpoints. For dx 4 and dy 2, error goes
        // 0, 2, 0, 2, so y steps after the second and fourth pixels.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // The colour is first read at the start point, so that pixel never counts as a change.
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        // The loop stops before toX, so the end pixel is never sampled, and a line of zero length
        // gives 0 transitions.
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return new PointPair(from, to, transitions);
    }

    public static final class PointPair {
        public final ResultPoint first;
        public final ResultPoint second;
        public final int transitions;

        public PointPair(ResultPoint first, ResultPoint second, int transitions) {
            this.first = first;
            this.second = second;
            this.transitions = transitions;
        }

        @Override
        public String toString() {
            return first + "/" + second + '/' + transitions;
        }
    }

    /**
     * Orders sides by their transition count, fewest first.
     */
    public static final class PointPairComparator implements Comparator<PointPair> {
        @Override
        public int compare(PointPair o1, PointPair o2) {
            // A negative result puts o1, the pair with fewer transitions, first.
            return o1.transitions - o2.transitions;
        }
    }
}

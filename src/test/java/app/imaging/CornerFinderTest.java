/*
 * Runs CornerFinder on BitMatrix images built by hand. A filled rectangle away from the edges must
 * yield its four corners in a fixed order. A filled region that touches the image border, or a
 * start square outside the image, must throw NotFoundException.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class CornerFinderTest {

    @Test
    public void findsTheCornersOfADrawnRectangle() throws Exception {
        BitMatrix image = new BitMatrix(100, 80);
        image.setRegion(30, 20, 40, 40); // x 30..69, y 20..59
        // The asserts fix the array order as top-left, bottom-left, top-right, bottom-right.
        ResultPoint[] corners = new CornerFinder(image).findCorners();
        // The corner pixels (30,20), (30,59), (69,20) and (69,59), each one pixel further in.
        assertPoint(31, 21, corners[0]);
        assertPoint(31, 58, corners[1]);
        assertPoint(68, 21, corners[2]);
        assertPoint(68, 58, corners[3]);
    }

    @Test(expected = NotFoundException.class)
    public void failsWhenTheRegionReachesTheBorder() throws Exception {
        BitMatrix image = new BitMatrix(100, 80);
        // This region covers x 0..69, so it touches the left edge at x 0, and the search must fail
        // there instead of returning corners.
        image.setRegion(0, 20, 70, 40);
        new CornerFinder(image).findCorners();
    }

    @Test(expected = NotFoundException.class)
    public void refusesAStartSquareOutsideTheImage() throws Exception {
        // The constructor itself must throw for these start values on a 100 by 80 image, before
        // findCorners is ever called.
        new CornerFinder(new BitMatrix(100, 80), 10, 3, 40);
    }

    /**
     * The delta is 0 because every expected corner lies on a whole pixel coordinate.
     */
    private static void assertPoint(float x, float y, ResultPoint point) {
        assertEquals(x, point.getX(), 0f);
        assertEquals(y, point.getY(), 0f);
    }
}

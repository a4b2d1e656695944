/*
 * Tests BinCounter's static helpers on four-bin arrays. decrementMin and incrementMax change, in
 * place, the count whose error is smallest or largest. isValidRatio accepts or rejects a pattern
 * of bin counts.
 */
package app.stats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BinCounterTest {

    @Test
    public void adjustsTheBinWithTheSmallestOrLargestError() {
        int[] counts = {5, 5, 5, 5};
        // The smallest error, -0.2, occurs at indexes 1 and 3. Only index 1 drops to 4, so a tie
        // goes to the first index.
        BinCounter.decrementMin(new float[]{0.3f, -0.2f, 0.1f, -0.2f}, counts);
        assertArrayEquals(new int[]{5, 4, 5, 5}, counts);
        // The largest error, 0.4, occurs at indexes 1 and 2. Index 1 goes back up to 5, again the
        // first of the tie.
        BinCounter.incrementMax(new float[]{0.1f, 0.4f, 0.4f, 0f}, counts);
        assertArrayEquals(new int[]{5, 5, 5, 5}, counts);
    }

    @Test
    public void finderRatioNeedsTheFirstTwoBinsShareAndASmallSpread() {
        assertTrue(BinCounter.isValidRatio(new int[]{9, 8, 2, 2}));
        assertFalse(BinCounter.isValidRatio(new int[]{3, 3, 3, 3}));
        // 10 is not under ten times the smallest bin
        assertFalse(BinCounter.isValidRatio(new int[]{10, 8, 1, 2}));
    }
}

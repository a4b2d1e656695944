/*
 * Extends ZXing's OneDReader with fixed-size count and score arrays and with static helpers over
 * count arrays. decrementMin and incrementMax change by one the count whose matching error is
 * smallest or largest, and isValidRatio accepts or rejects a set of four counts.
 */
package app.stats;

import com.google.zxing.oned.OneDReader;

public abstract class BinCounter extends OneDReader {
    public final int[] votes = new int[4];
    public final int[] bins = new int[8];
    public final float[] weights = new float[4];
    public final float[] scores = new float[4];
    /**
     * evenBins and oddBins are sized from bins, so bins must be declared before them; each gets 8
     * / 2 = 4 entries.
     */
    public final int[] evenBins = new int[this.bins.length / 2];
    public final int[] oddBins = new int[this.bins.length / 2];

    /**
     * errors must be at least as long as counts. The strict comparison keeps the first index on
     * ties: errors {0.5, 0.2, 0.2} lowers counts[1].
     */
    public static void decrementMin(float[] errors, int[] counts) {
        int index = 0;
        float min = errors[0];
        for (int i = 1; i < counts.length; i++) {
            float value = errors[i];
            if (value < min) {
                index = i;
                min = value;
            }
        }
        counts[index] = counts[index] - 1;
    }

    public static void incrementMax(float[] errors, int[] counts) {
        int index = 0;
        float max = errors[0];
        for (int i = 1; i < counts.length; i++) {
            float value = errors[i];
            if (value > max) {
                index = i;
                max = value;
            }
        }
        counts[index] = counts[index] + 1;
    }

    /**
     * Needs at least four counts; entries past index 3 count only in the min/max test. For
     * {4,4,1,1} the ratio is 8/10 = 0.8, which is in range, and 4 < 1*10, so the result is true. A
     * zero count fails the last test.
     */
    public static boolean isValidRatio(int[] counts) {
        int max = Integer.MIN_VALUE;
        int sum = counts[0] + counts[1];
        // Share of the first two counts in the total has to lie in this range
        float ratio = ((float) sum) / ((float) (counts[2] + sum + counts[3]));
        if (ratio < 0.7916667f || ratio > 0.89285713f) {
            return false;
        }
        int min = Integer.MAX_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        return max < min * 10;
    }
}

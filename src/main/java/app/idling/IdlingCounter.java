/*
 * Tracks outstanding work in one static CountingResource shared by the whole process: acquire
 * increments its count and release decrements it, so zero means every acquire has been matched by
 * a release.
 */
package app.idling;

import app.counting.CountingResource;
import app.text.PriceFormat;

import android.os.SystemClock;

public final class IdlingCounter {
    public static final CountingResource counter = new CountingResource();

    public static void release() {
        CountingResource countingResource = counter;
        boolean z = true;
        // Releasing at zero does nothing; if the decrement still lands below zero, the count
        // changed after this check, and an IllegalStateException reports the value.
        if (countingResource.count.get() == 0) {
            z = false;
        }
        if (z) {
            int decrementAndGet = countingResource.count.decrementAndGet();
            if (decrementAndGet == 0) {
                SystemClock.uptimeMillis();
            }
            if (decrementAndGet <= -1) {
                throw new IllegalStateException(PriceFormat.join("Counter has been corrupted! counterVal=", decrementAndGet));
            }
        }
    }

    public static void acquire() {
        CountingResource countingResource = counter;
        if ((countingResource.count.getAndIncrement() == 0 ? 1 : 0) != 0) {
            SystemClock.uptimeMillis();
        }
    }
}

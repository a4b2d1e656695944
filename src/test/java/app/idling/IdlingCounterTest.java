/*
 * Checks that the static IdlingCounter adds one per acquire and takes one away per release,
 * reading its live value through counter.count. Robolectric supplies android.os.SystemClock.
 */
package app.idling;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Under Robolectric for android.os.SystemClock.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdlingCounterTest {

    @Test
    public void countsRunningCallsAndIgnoresAReleaseAtZero() {
        IdlingCounter.acquire();
        IdlingCounter.acquire();
        // Two acquires and one release leave 1, which the next line checks.
        IdlingCounter.release();
        assertEquals(1, IdlingCounter.counter.count.get());
        IdlingCounter.release();
        // This third release finds the count already at 0; the check below requires it to stay at
        // 0, not go to -1. The counter is static, so this test also leaves it at 0 for any test
        // that follows.
        IdlingCounter.release();
        assertEquals(0, IdlingCounter.counter.count.get());
    }
}

/*
 * Tests the object pool that a.a returns, using Item objects whose verifier field the test reads.
 */
package j6;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Under Robolectric for android.util.Log.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FactoryPoolTest {

    /**
     * Item hands out its own verifier from c(), so the test can read the verifier's flag a after
     * release and after acquire.
     */
    static final class Item implements a.d {
        final j6.d.a verifier = new j6.d.a();

        @Override
        public j6.d.a c() {
            return verifier;
        }
    }

    @Test
    public void createsOnEmptyAndReusesReleasedObjects() {
        // Item::new supplies the objects the pool creates when it has none to hand out.
        a.c_2<Item> pool = a.a(1, Item::new);
        Item first = pool.acquire();
        // The test expects the release to be accepted and the flag a to be set.
        assertTrue(pool.release(first));
        assertTrue(first.verifier.a);
        // Acquiring again must return the same released object, with its flag a cleared.
        assertSame(first, pool.acquire());
        assertFalse(first.verifier.a);
        // The pool is empty now, so the next acquire must create a new object.
        assertNotSame(first, pool.acquire());
    }
}

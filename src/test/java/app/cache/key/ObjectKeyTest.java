/*
 * Checks that ObjectKey equality follows the wrapped object and that updateDiskCacheKey feeds the
 * object's text as UTF-8 bytes, so digesting key 42 matches a SHA-256 of "42" taken directly. A
 * null object is refused with NullPointerException.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.security.MessageDigest;

import org.junit.Test;

public class ObjectKeyTest {

    @Test
    public void keysMatchWhenTheirObjectsDoAndDigestTheirText() throws Exception {
        assertEquals(new ObjectKey("logo.png"), new ObjectKey("logo.png"));
        assertNotEquals(new ObjectKey("logo.png"), new ObjectKey("banner.png"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new ObjectKey(42).updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".getBytes("UTF-8")), digest.digest());
    }

    @Test(expected = NullPointerException.class)
    public void refusesNull() {
        new ObjectKey(null);
    }
}

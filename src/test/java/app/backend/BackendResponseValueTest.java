/*
 * Checks BackendResponseValue as a value type. Two instances with the same status code and wait
 * are equal and hash alike, and a different status makes them unequal. toString names status 2 as
 * TRANSIENT_ERROR, and constructing with status 0 throws NullPointerException.
 */
package app.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class BackendResponseValueTest {

    @Test
    public void valuesCompareByStatusAndWaitAndNameTheStatus() {
        assertEquals(new BackendResponseValue(2, 500), new BackendResponseValue(2, 500));
        assertEquals(new BackendResponseValue(2, 500).hashCode(), new BackendResponseValue(2, 500).hashCode());
        assertNotEquals(new BackendResponseValue(2, 500), new BackendResponseValue(1, 500));
        assertEquals("BackendResponse{status=TRANSIENT_ERROR, nextRequestWaitMillis=500}", new BackendResponseValue(2, 500).toString());
    }

    @Test(expected = NullPointerException.class)
    public void refusesAMissingStatus() {
        new BackendResponseValue(0, 0);
    }
}

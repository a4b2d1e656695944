/*
 * Checks that readShort reads little-endian shorts relative to offset. With offset 2 and limit 4,
 * index 0 reads byte 2 (7) and index 2 reads byte 4 (9). Index 4, at the limit, is expected to
 * give 0.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class BufferReaderTest {

    @Test
    public void readsEntriesBelowTheLimitAndZeroBeyond() {
        BufferReader reader = new BufferReader();
        reader.buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putShort(2, (short) 7).putShort(4, (short) 9);
        reader.offset = 2;
        reader.limit = 4;
        assertEquals(7, reader.readShort(0));
        assertEquals(9, reader.readShort(2));
        assertEquals(0, reader.readShort(4));
    }
}

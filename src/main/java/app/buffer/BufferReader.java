package app.buffer;

import a6.e_2;

import java.nio.ByteBuffer;

public class BufferReader {
    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int position;

    public BufferReader() {
        // Makes sure the shared e_2 instance exists before any read.
        if (e_2.c == null) {
            e_2.c = new e_2();
        }
    }

    // Reads the 16-bit entry at idx, or 0 when idx lies beyond the limit.
    public final int readShort(int idx) {
        // idx is relative to offset, and only idx itself is compared with limit, not offset plus
        // idx.
        return idx < this.limit ? (int) buffer.getShort(this.offset + idx) : 0;
    }
}

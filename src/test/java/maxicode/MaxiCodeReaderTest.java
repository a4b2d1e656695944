/*
 * Tests MaxiCodeReader on mode 4 symbols that the helper draws from text. symbol encodes the text
 * into 144 codewords with Reed-Solomon error correction, can damage one codeword, and draws each
 * module from BitMatrixParser.a_4 into an RGB bitmap. The tests check a clean read against ZXing's
 * own reader, a read that corrects one damaged codeword, and a read without the pure-barcode hint.
 */
package maxicode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class MaxiCodeReaderTest {
    /**
     * The PURE_BARCODE hint tells the reader that the image holds only the symbol, as drawn by the
     * helper.
     */
    private static final Map<DecodeHintType, ?> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    @Test
    public void decodesAMode4Symbol() throws Exception {
        BinaryBitmap symbol = symbol("HELLO MAXICODE 42", -1);
        Result result = new MaxiCodeReader().decode(symbol, PURE);
        assertEquals("HELLO MAXICODE 42", result.getText());
        // The reader reports the symbol's mode, 4, as its error-correction level.
        assertEquals("4", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        // ZXing's own reader reads the same symbol the same way.
        assertEquals(result.getText(), new com.google.zxing.maxicode.MaxiCodeReader().decode(symbol, PURE).getText());
    }

    @Test
    public void correctsADamagedCodeword() throws Exception {
        // Codeword 40 lies in the secondary message (40 = 20 + 2*10 + 0: half 0, block index 10);
        // 20 check codewords per block can correct up to 10 errors, so one is within reach.
        assertEquals("HELLO MAXICODE 42", new MaxiCodeReader().decode(symbol("HELLO MAXICODE 42", 40), PURE).getText());
    }

    @Test(expected = NotFoundException.class)
    public void readsOnlyPureSymbols() throws Exception {
        // Without the hint, the test expects NotFoundException even for a well-formed symbol.
        new MaxiCodeReader().decode(symbol("HELLO", -1), null);
    }

    /**
     * A mode 4 symbol of upper-case text (code set A), drawn 8 pixels a module with odd rows half a
     * module to the right; the codeword damaged, if any, gets wrong bits.
     */
    static BinaryBitmap symbol(String text, int damaged) {
        // Each character's index in this string is the value of its codeword.
        String setA = DecodedBitStreamParser.d_3[0];
        int[] data = new int[94]; // mode, then 93 characters; the rest stays pad
        // Every position starts as the pad character's index, so the positions after the text stay
        // pad.
        java.util.Arrays.fill(data, setA.indexOf('\uFFFC'));
        data[0] = 4;
        for (int i = 0; i < text.length(); i++) {
            // "HELLO MAXICODE 42" has 17 characters, filling data[1..17].
            data[1 + i] = setA.indexOf(text.charAt(i));
        }
        int[] cw = new int[144];
        int[] primary = new int[20];
        // The primary message is the mode and the first 9 characters; 10 check codewords make it
        // 20.
        System.arraycopy(data, 0, primary, 0, 10);
        new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(primary, 10);
        System.arraycopy(primary, 0, cw, 0, 20);
        // The remaining 84 symbols (data[10..93]) are split into two interleaved halves of 42,
        // even and odd positions, and each half gets 20 check codewords.
        for (int half = 0; half < 2; half++) {
            int[] block = new int[62];
            for (int i = 0; i < 42; i++) {
                block[i] = data[10 + 2 * i + half];
            }
            new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(block, 20);
            for (int i = 0; i < 62; i++) {
                // The two 62-codeword blocks are interleaved back, so 20 + 2 * 62 = 144 codewords
                // in all.
                cw[20 + 2 * i + half] = block[i];
            }
        }
        if (damaged >= 0) {
            // Flips bits of one codeword after the encoding, so that the check codewords no longer
            // match.
            cw[damaged] ^= 0x15;
        }
        int module = 8;
        // 30 columns and 33 rows at 8 pixels each make a 240 by 264 image.
        int width = 30 * module;
        int height = 33 * module;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int row = 0; row < 33; row++) {
            for (int col = 0; col < 30; col++) {
                int bit = BitMatrixParser.a_4[row][col];
                // Data modules carry their bit; the orientation modules are drawn black.
                boolean black = bit >= 0 ? (cw[bit / 6] & (1 << (5 - bit % 6))) != 0 : bit < -1;
                // Odd rows move 4 pixels to the right, so at column 29 the module starts at pixel
                // 236.
                int left = col * module + (row & 1) * module / 2;
                for (int y = row * module; black && y < (row + 1) * module; y++) {
                    // The shifted last module would reach pixel 244, so it is clipped at the width
                    // of 240.
                    for (int x = left; x < Math.min(left + module, width); x++) {
                        pixels[y * width + x] = 0xFF000000;
                    }
                }
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }
}

/*
 * Checks the Code 93 writer two ways. b encodes a string into a BitMatrix that ZXing's own
 * Code93Reader decodes back to the same text. c returns the raw module array, whose length and
 * frame the tests count. Other barcode formats and inputs over 80 characters are refused with
 * IllegalArgumentException.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code93Reader;

import org.junit.Test;

public class Code93WriterTest {

    @Test
    public void encodesTextThatZxingReadsBack() throws Exception {
        BitMatrix bars = new Code93Writer().b("CODE-93 TEST", BarcodeFormat.CODE_93, null);
        assertEquals("CODE-93 TEST", new Code93Reader().decodeRow(0, bars.getRow(0, null), null).getText());
    }

    @Test
    public void barsStartAndStopWithTheCode93Frame() {
        boolean[] bars = new Code93Writer().c("ABC");
        // (3 characters + start, stop, two checks) * 9 modules + the terminal bar
        assertEquals(64, bars.length);
        // Modules 0 to 8 are the start symbol. The stop symbol begins at (3 + 1 + 2) * 9 = 54, so
        // modules 54 to 63 are its nine modules plus the terminal bar.
        assertEquals("101011110", modules(bars, 0, 9));
        assertEquals("1010111101", modules(bars, 54, 64));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnotherFormat() throws Exception {
        new Code93Writer().b("ABC", BarcodeFormat.CODE_128, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesMoreThan80Characters() {
        new Code93Writer().c(new String(new char[81]).replace('\0', 'A'));
    }

    private static String modules(boolean[] bars, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            sb.append(bars[i] ? '1' : '0');
        }
        return sb.toString();
    }
}

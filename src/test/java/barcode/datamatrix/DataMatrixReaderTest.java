/*
 * Tests DataMatrixReader on images rendered from ZXing's DataMatrixWriter. A symbol with a
 * 30-pixel margin must be found and decoded with four result points. A symbol with a 4-pixel
 * margin must decode with the PURE_BARCODE hint. An all-white image in pure mode must throw
 * NotFoundException. The image helper draws each module as a 4 by 4 block and binarises the result
 * with HybridBinarizer.
 */
package barcode.datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class DataMatrixReaderTest {
    private static final Map<DecodeHintType, ?> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    @Test
    public void decodesASymbolFoundInTheImage() throws Exception {
        // Null hints take the path that first locates the symbol within the wider image.
        Result result = new DataMatrixReader().decode(image("Data Matrix 2024", 30), null);
        assertEquals("Data Matrix 2024", result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void decodesAPureSymbol() throws Exception {
        // The margin is 4 pixels, which is one module wide, enough for pure mode to read a symbol
        // that nearly fills the image.
        assertEquals("PURE 42", new DataMatrixReader().decode(image("PURE 42", 4), PURE).getText());
    }

    @Test(expected = NotFoundException.class)
    public void pureModeFindsNothingInABlankImage() throws Exception {
        // Every pixel is opaque white, so there is nothing to read.
        int[] white = new int[40 * 40];
        java.util.Arrays.fill(white, 0xFFFFFFFF);
        new DataMatrixReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(40, 40, white))), PURE);
    }

    /** The symbol ZXing writes for text, 4 pixels a module, with a white margin around it. */
    static BinaryBitmap image(String text, int margin) throws Exception {
        BitMatrix symbol = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0);
        // For example, a 16 by 16 module symbol with margin 4 gives 16 * 4 + 8 = 72 pixels.
        int width = symbol.getWidth() * 4 + 2 * margin;
        int height = symbol.getHeight() * 4 + 2 * margin;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The checks against the margin in the next line are needed because integer
                // division truncates toward zero. For x = 1 and margin 4, (1 - 4) / 4 is 0, which
                // would wrongly map the pixel to module 0.
                int mx = (x - margin) / 4;
                int my = (y - margin) / 4;
                boolean black = x >= margin && y >= margin && mx < symbol.getWidth() && my < symbol.getHeight() && symbol.get(mx, my);
                // Pixels are stored row-major, one ARGB int each.
                pixels[y * width + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }
}

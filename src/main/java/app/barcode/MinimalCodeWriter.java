package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.EnumMap;

/**
 * ZXing's OneDimensionalCodeWriter as the writers here call it: b encodes at the smallest size
 * (no width or height is asked for) and c gives the bars of a text.
 */
public abstract class MinimalCodeWriter extends OneDimensionalCodeWriter {

  public BitMatrix b(String contents, BarcodeFormat format, EnumMap hints)
      throws WriterException {
    return encode(contents, format, 0, 0, hints);
  }

  public abstract boolean[] c(String contents);

  @Override
  public final boolean[] encode(String contents) {
    return c(contents);
  }
}

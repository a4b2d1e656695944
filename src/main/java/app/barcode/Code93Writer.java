/*
 * Encodes text as a Code 93 barcode row of on/off modules. b rejects any format but CODE_93 and
 * passes on to the superclass, while c builds the row: g unpacks each 9-bit table entry into the
 * shared widths array and e copies it into the result at the running position. Two check symbols
 * computed by f sit before the stop symbol, and one bar ends the row.
 */
package app.barcode;

import java.util.EnumMap;

public final class Code93Writer extends MinimalCodeWriter {

  @Override
  public com.google.zxing.common.BitMatrix b(String contents,
                com.google.zxing.BarcodeFormat format,
                EnumMap hints)
          throws com.google.zxing.WriterException {

    if (format != com.google.zxing.BarcodeFormat.CODE_93) {
      throw new IllegalArgumentException("Can only encode CODE_93, but got ".concat(String.valueOf(format)));
    }

    return super.b(contents, format, hints);
  }

  @Override
  public boolean[] c(String contents) {

    int length = contents.length();
    // Up to 80 characters are accepted; 81 or more throw.
    if (length > 80) {
      throw new IllegalArgumentException(
              "Requested contents should be less than 80 digits long, but got "
                      .concat(String.valueOf(length)));
    }

    int[] widths = new int[9];
    // Example: 3 characters give (3+4)*9+1 = 64 modules.
    int codeWidth = (contents.length() + 2 + 2) * 9 // characters, start, stop and two check characters
        + 1; // terminal bar

    // Start character
    g(widths, Code93Encodings.d_3[47]);
    boolean[] result = new boolean[codeWidth];
    int pos = 0;
    e(result, pos, widths);
    pos += 9;

    for (int i = 0; i < length; i++) {
      // A character outside the alphabet gives -1, and the table lookup then throws.
      int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
      g(widths, Code93Encodings.d_3[indexInString]);
      e(result, pos, widths);
      pos += 9;
    }

    // Compute check digits
    int check1 = f(20, contents);
    g(widths, Code93Encodings.d_3[check1]);
    e(result, pos, widths);
    pos += 9;

    // The second check also weighs the first check character, appended last so it gets weight 1.
    int check2 = f(15, contents + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(check1));
    g(widths, Code93Encodings.d_3[check2]);
    e(result, pos, widths);
    pos += 9;

    // Stop character
    g(widths, Code93Encodings.d_3[47]);
    e(result, pos, widths);
    pos += 9;

    result[pos] = true;

    return result;
  }

  public static void e(boolean[] target, int pos, int[] pattern) {
    for (int bit : pattern) {
      target[pos++] = bit != 0;
    }
  }

  public static int f(int maxWeight, String contents) {
    int total = 0;
    // Weights run from 1 at the rightmost character up to maxWeight and then restart at 1; e.g.
    // "AB" with 20 gives 11*1 + 10*2 = 31.
    for (int i = contents.length() - 1, weight = 1; i >= 0; i--) {
      int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
      total += indexInString * weight;
      if (++weight > maxWeight) {
        weight = 1;
      }
    }
    return total % 47;
  }

  public static void g(int[] widths, int bits) {
    for (int i = 0; i < 9; i++) {
      // Bit 8 goes to widths[0], so the 9 bits are read most significant first.
      widths[i] = (bits & (1 << (8-i))) == 0 ? 0 : 1;
    }
  }
}

/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol. It finds the box around all
 * dark pixels, samples a 33-row by 30-column module grid inside it, and gathers the module bits
 * into 144 six-bit codewords through the BitMatrixParser.a_4 table. It then passes fixed codeword
 * ranges to decoder.a and builds text according to the mode in codeword 0. It throws when the
 * PURE_BARCODE hint is missing, the image has no dark pixel, or the mode is not 2 to 5.
 */
package maxicode;

import java.text.DecimalFormat;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class MaxiCodeReader implements Reader {
    /**
     * A shared empty array, since this decode reports no point locations.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One Decoder is held per reader and reused on every decode call.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // With null hints this always throws NotFoundException, because decode requires the
        // PURE_BARCODE key.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Only the key's presence is checked; its value is never read.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix matrix = image.getBlackMatrix();
        int size = matrix.getWidth();
        int height = matrix.getHeight();
        // The bounds start inverted (right -1, left width, bottom -1, top height), so the first
        // dark pixel found replaces each of them.
        int right = -1;
        int left = size;
        int bottom = -1;
        int top = height;
        // Find the rectangle enclosing all set bits
        for (int y = 0; y < height; y++) {
            // Rows are stored as matrix.getRowSize() 32-bit words each, row-major, so word w of row y covers
            // x = 32*w to 32*w+31.
            for (int word = 0; word < matrix.getRowSize(); word++) {
                int bits = matrix.getRow(y, null).getBitArray()[word];
                // An all-zero word holds no dark pixel and cannot move any bound.
                if (bits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int x = word << 5;
                    // The lowest set bit is searched only when this word starts left of the
                    // current bound; otherwise it could not lower left.
                    if (x < left) {
                        int bit = 0;
                        // Shifting left by 31-bit keeps bits 0..bit, so the loop stops at the
                        // lowest set bit: 0b1000 gives bit 3. A nonzero word always ends it.
                        while ((bits << (31 - bit)) == 0) {
                            bit++;
                        }
                        int candidateLeft = bit + x;
                        if (candidateLeft < left) {
                            left = candidateLeft;
                        }
                    }
                    if (x + 31 > right) {
                        int highBit = 31;
                        // The unsigned shift drops bits below highBit, so the loop stops at the
                        // highest set bit: 0b1000 gives 3.
                        while ((bits >>> highBit) == 0) {
                            highBit--;
                        }
                        int candidateRight = x + highBit;
                        if (candidateRight > right) {
                            right = candidateRight;
                        }
                    }
                }
            }
        }
        // right < left holds only when no set bit was seen. Spans are inclusive: left 10 and right
        // 309 give width 300.
        int[] rectangle = (right < left || bottom < top) ? null : new int[]{left, top, (right - left) + 1, (bottom - top) + 1};
        if (rectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int rectLeft = rectangle[0];
        int rectTop = rectangle[1];
        int rectWidth = rectangle[2];
        int rectHeight = rectangle[3];
        // Sample the 33x30 module grid; odd rows are shifted by half a module
        int[] moduleBits = new int[33];
        for (int row = 0; row < 33; row++) {
            // Each row samples the centre of its band: with height 330, row 0 gives (0+165)/33 = 5
            // and row 1 gives 15.
            int rowOffset = ((rectHeight * row) + (rectHeight / 2)) / 33;
            int sampleY = rectTop + rowOffset;
            for (int column = 0; column < 30; column++) {
                // Odd rows add half a module and the result is capped at rectWidth-1. With width
                // 300, column 0 falls at 5 on even rows and 10 on odd rows, and column 29 on an
                // odd row gives 300, capped to 299.
                if (matrix.get(Math.min((((rectWidth / 2) + (column * rectWidth)) + ((row & 1) * (rectWidth / 2))) / 30, rectWidth - 1) + rectLeft, sampleY)) {
                    // All 30 columns fit in one 32-bit int per row, so the index is the row and
                    // the bit is the column.
                    int index = (row * 1) + (column / 32);
                    moduleBits[index] = moduleBits[index] | (1 << (column & 31));
                }
            }
        }
        int byteCount = 144;
        Decoder decoder = this.decoder;
        decoder.getClass();
        byte[] codewords = new byte[byteCount];
        for (int row = 0; row < 33; row++) {
            int[] bitNumbers = BitMatrixParser.a_4[row];
            for (int column = 0; column < 30; column++) {
                int bitNumber = bitNumbers[column];
                // Negative table entries mark grid positions that carry no codeword bit.
                if (bitNumber >= 0 && ((moduleBits[(row * 1) + (column / 32)] >>> (column & 31)) & 1) != 0) {
                    int byteIndex = bitNumber / 6;
                    // Bits fill a six-bit codeword from the top: bitNumber 13 sets bit 4 (value
                    // 16) of codeword 2.
                    codewords[byteIndex] = (byte) ((1 << (5 - (bitNumber % 6))) | codewords[byteIndex]);
                }
            }
        }
        // Codeword 0, which holds the mode, is read only after this call returns.
        decoder.a(codewords, 0, 10, 10, 0);
        // The mode is the low four bits, so 0x24 gives 4.
        int mode = codewords[0] & Byte.MAX_VALUE & 15;
        if (mode == 2 || mode == 3 || mode == 4) {
            decoder.a(codewords, 20, 84, 40, 1);
            decoder.a(codewords, 20, 84, 40, 2);
            // size now holds the data length: 10 leading codewords plus 84, or plus 68 for mode 5.
            size = 94;
        } else {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            decoder.a(codewords, 20, 68, 56, 1);
            decoder.a(codewords, 20, 68, 56, 2);
            size = 78;
        }
        byte[] data = new byte[size];
        System.arraycopy(codewords, 0, data, 0, 10);
        // Codewords 10..19 are left out of data; for size 94, codewords 20..103 fill data 10..93.
        System.arraycopy(codewords, 20, data, 10, size - 10);
        StringBuilder sb = new StringBuilder(144);
        if (mode == 2 || mode == 3) {
            // Structured carrier message: postcode, country code and service class
            String postcode;
            if (mode == 2) {
                int postcodeValue = DecodedBitStreamParser.D(data, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                int postcodeLength = DecodedBitStreamParser.D(data, new byte[]{39, 40, 41, 42, 31, 32});
                // The postcode is padded to postcodeLength digits: length 5 and value 1234 give
                // 01234.
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength)).format(postcodeValue);
            } else {
                char[] chars = new char[6];
                // The six characters are looked up in sets[0], each by its own position list, and
                // joined in order.
                String[] sets = DecodedBitStreamParser.d_3;
                chars[0] = sets[0].charAt(DecodedBitStreamParser.D(data, new byte[]{39, 40, 41, 42, 31, 32}));
                chars[1] = sets[0].charAt(DecodedBitStreamParser.D(data, new byte[]{33, 34, 35, 36, 25, 26}));
                chars[2] = sets[0].charAt(DecodedBitStreamParser.D(data, new byte[]{27, 28, 29, 30, 19, 20}));
                chars[3] = sets[0].charAt(DecodedBitStreamParser.D(data, new byte[]{21, 22, 23, 24, 13, 14}));
                chars[4] = sets[0].charAt(DecodedBitStreamParser.D(data, new byte[]{15, 16, 17, 18, 7, 8}));
                chars[5] = sets[0].charAt(DecodedBitStreamParser.D(data, new byte[]{9, 10, 11, 12, 1, 2}));
                postcode = String.valueOf(chars);
            }
            DecimalFormat threeDigits = new DecimalFormat("000");
            // Country and service are padded to three digits, so 7 becomes 007.
            String country = threeDigits.format(DecodedBitStreamParser.D(data, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = threeDigits.format(DecodedBitStreamParser.D(data, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            sb.append(DecodedBitStreamParser.E(data, 10, 84));
            // After the seven-character header [)>, RS, 01, GS, the fields go in at index 9, past
            // two more characters; otherwise they lead the text. Each field ends with character
            // 29.
            if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                sb.insert(9, postcode + (char) 29 + country + ((char) 29) + service + ((char) 29));
            } else {
                sb.insert(0, postcode + (char) 29 + country + ((char) 29) + service + ((char) 29));
            }
        } else if (mode == 4) {
            // Modes 4 and 5 read data from index 1, with a length one less than size.
            sb.append(DecodedBitStreamParser.E(data, 1, 93));
        } else if (mode == 5) {
            sb.append(DecodedBitStreamParser.E(data, 1, 77));
        }
        String text = sb.toString();
        // The mode becomes the ERROR_CORRECTION_LEVEL metadata, e.g. "4".
        String level = String.valueOf(mode);
        Result result = new Result(text, data, NO_POINTS, BarcodeFormat.MAXICODE);
        if (level != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, level);
        }
        return result;
    }

    @Override
    public final void reset() {
    }
}

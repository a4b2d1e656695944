/*
 * Decodes a Data Matrix symbol from a binarized image and wraps its text, raw bytes, corner points
 * and optional metadata in a ZXing Result. Without the PURE_BARCODE hint it locates the symbol:
 * Detector finds four corners, the two sides PointPairComparator ranks first fix the corner where
 * they meet, the fourth corner is pushed one module outward, and transition counts give the grid
 * size that GridSampler reads through a perspective transform. With the hint it treats the image
 * as an axis-aligned symbol and samples module centers straight from the black bounding box. Both
 * paths feed the same Decoder.
 */
package barcode.datamatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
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
import com.google.zxing.datamatrix.decoder.Decoder;
import barcode.detector.Detector;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array used as the points of a pure-barcode decode, where no corner positions
     * are measured.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Created once per reader and reused for every decode call.
     */
    public final Decoder decoder = new Decoder();

    @Override // com.google.zxing.Reader
    public final Result decode(BinaryBitmap binaryBitmap) throws NotFoundException, ChecksumException, FormatException {
        return decode(binaryBitmap, null);
    }

    @Override // com.google.zxing.Reader
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        ResultPoint[] resultPointArr;
        DecoderResult decoderResult;
        // Only the presence of the PURE_BARCODE key is tested and its value is never read, so a
        // hint mapped to false still takes the pure path.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix blackMatrix = binaryBitmap.getBlackMatrix();
            Detector detector = new Detector(blackMatrix);
            // Indexes 0 to 3 are read, so findCorners must return at least four points; the four
            // pairs below link 0-1, 0-2, 1-3 and 2-3, so 0-3 and 1-2 are treated as opposite
            // corners.
            ResultPoint[] findCorners = detector.cornerFinder.findCorners();
            ResultPoint resultPoint = findCorners[0];
            ResultPoint resultPoint2 = findCorners[1];
            ResultPoint resultPoint3 = findCorners[2];
            ResultPoint resultPoint4 = findCorners[3];
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(detector.transitionsBetween(resultPoint, resultPoint2));
            arrayList.add(detector.transitionsBetween(resultPoint, resultPoint3));
            arrayList.add(detector.transitionsBetween(resultPoint2, resultPoint4));
            arrayList.add(detector.transitionsBetween(resultPoint3, resultPoint4));
            // The two pairs sorted first are treated as the sides that meet at one corner;
            // counting their endpoints gives that shared corner a count of 2.
            Collections.sort(arrayList, new Detector.PointPairComparator());
            Detector.PointPair pointPair = (Detector.PointPair) arrayList.get(0);
            Detector.PointPair pointPair2 = (Detector.PointPair) arrayList.get(1);
            HashMap hashMap = new HashMap();
            Detector.increment(hashMap, pointPair.first);
            Detector.increment(hashMap, pointPair.second);
            Detector.increment(hashMap, pointPair2.first);
            Detector.increment(hashMap, pointPair2.second);
            ResultPoint resultPoint5 = null;
            ResultPoint resultPoint6 = null;
            ResultPoint resultPoint7 = null;
            // Three distinct endpoints are expected: the shared one with count 2 and two with
            // count 1. HashMap order decides which count-1 point lands in resultPoint5 or
            // resultPoint6, and orderBestPatterns reorders them next anyway. If the pairs share no
            // endpoint, four count-1 points arrive, resultPoint7 stays null and a
            // NotFoundException is thrown.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                ResultPoint resultPoint8 = (ResultPoint) entry.getKey();
                if (((Integer) entry.getValue()).intValue() == 2) {
                    resultPoint7 = resultPoint8;
                } else if (resultPoint5 == null) {
                    resultPoint5 = resultPoint8;
                } else {
                    resultPoint6 = resultPoint8;
                }
            }
            if (resultPoint5 == null || resultPoint7 == null || resultPoint6 == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint[] resultPointArr2 = {resultPoint5, resultPoint7, resultPoint6};
            // ZXing's orderBestPatterns puts the point lying between the two shorter distances at
            // index 1 and fixes which of the others comes first by the sign of a cross product, so
            // resultPoint10 is the meeting corner and resultPoint9 and resultPoint11 are the far
            // ends of its two sides.
            ResultPoint.orderBestPatterns(resultPointArr2);
            ResultPoint resultPoint9 = resultPointArr2[0];
            ResultPoint resultPoint10 = resultPointArr2[1];
            ResultPoint resultPoint11 = resultPointArr2[2];
            // The fourth corner is the first found corner that is not an endpoint of either chosen
            // pair; resultPoint4 is taken without a check when the other three are all endpoints.
            if (hashMap.containsKey(resultPoint)) {
                resultPoint = hashMap.containsKey(resultPoint2) ? hashMap.containsKey(resultPoint3) ? resultPoint4 : resultPoint3 : resultPoint2;
            }
            Detector.PointPair transitionsBetween = detector.transitionsBetween(resultPoint11, resultPoint);
            Detector.PointPair transitionsBetween2 = detector.transitionsBetween(resultPoint9, resultPoint);
            // Each side length in modules is the transition count from an arm end to the fourth
            // corner, rounded up to even, plus 2; for example 13 transitions become 14, then 16.
            int i = transitionsBetween.transitions;
            if ((i & 1) == 1) {
                i++;
            }
            int i2 = i + 2;
            int i3 = transitionsBetween2.transitions;
            if ((i3 & 1) == 1) {
                i3++;
            }
            int i4 = i3 + 2;
            int i5 = i2 * 4;
            int i6 = i4 * 7;
            float y = resultPoint11.getY();
            float x = resultPoint11.getX();
            float y2 = resultPoint.getY();
            float x2 = resultPoint.getX();
            float y3 = resultPoint9.getY();
            float x3 = resultPoint9.getX();
            // The rectangular branch runs when one side is at least 7/4 of the other, e.g. 16 by
            // 36 since 4 × 36 = 144 ≥ 7 × 16 = 112; otherwise the symbol is handled as square.
            if (i5 >= i6 || (i4 * 4) >= i2 * 7) {
                // Two candidates for a better fourth corner: resultPoint12 steps one module past
                // it along the direction from resultPoint11, resultPoint13 along the direction
                // from resultPoint9. Module size is the rounded length of the parallel side
                // divided by its module count, and dividing the offset by the rounded side length
                // makes each step roughly unit length.
                float moduleSize = ((float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint10, resultPoint9))) / i2;
                int distance = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint11, resultPoint));
                float f = (x2 - x) / distance;
                float f2 = (y2 - y) / distance;
                ResultPoint resultPoint12 = new ResultPoint((f * moduleSize) + x2, (moduleSize * f2) + y2);
                float moduleSize2 = ((float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint10, resultPoint11))) / i4;
                int distance2 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint9, resultPoint));
                float f3 = (x2 - x3) / distance2;
                float f4 = (y2 - y3) / distance2;
                ResultPoint resultPoint13 = new ResultPoint((f3 * moduleSize2) + x2, (moduleSize2 * f4) + y2);
                // A candidate outside the image is dropped; when both are inside the rule below
                // applies and a tie keeps resultPoint12. With neither inside, the fourth corner
                // stays as found.
                if (detector.isInside(resultPoint12)) {
                    if (detector.isInside(resultPoint13)) {
                        // keep the candidate whose transition counts are closer to the expected dimensions
                        int abs = Math.abs(i2 - detector.transitionsBetween(resultPoint11, resultPoint12).transitions);
                        int sum = Math.abs(i4 - detector.transitionsBetween(resultPoint9, resultPoint12).transitions) + abs;
                        int abs2 = Math.abs(i2 - detector.transitionsBetween(resultPoint11, resultPoint13).transitions);
                        if (sum > Math.abs(i4 - detector.transitionsBetween(resultPoint9, resultPoint13).transitions) + abs2) {
                            resultPoint12 = resultPoint13;
                        }
                    }
                } else {
                    resultPoint12 = detector.isInside(resultPoint13) ? resultPoint13 : null;
                }
                if (resultPoint12 != null) {
                    resultPoint = resultPoint12;
                }
                // Final dimensions come from recounting toward the adjusted corner, rounded up to
                // even but without the +2 added to the first estimate.
                Detector.PointPair transitionsBetween3 = detector.transitionsBetween(resultPoint11, resultPoint);
                Detector.PointPair transitionsBetween4 = detector.transitionsBetween(resultPoint9, resultPoint);
                i2 = transitionsBetween3.transitions;
                if ((i2 & 1) == 1) {
                    i2++;
                }
                i4 = transitionsBetween4.transitions;
                if ((i4 & 1) == 1) {
                    i4++;
                }
            } else {
                // A square symbol uses the smaller estimate as the module count for both sides.
                int min = Math.min(i4, i2);
                float moduleSize3 = ((float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint10, resultPoint9))) / min;
                int distance3 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint11, resultPoint));
                float f5 = (x2 - x) / distance3;
                float f6 = (y2 - y) / distance3;
                ResultPoint resultPoint14 = new ResultPoint((f5 * moduleSize3) + x2, (moduleSize3 * f6) + y2);
                float moduleSize4 = ((float) com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint10, resultPoint11))) / min;
                int distance4 = com.google.zxing.common.detector.MathUtils.round(ResultPoint.distance(resultPoint9, resultPoint));
                float f7 = (x2 - x3) / distance4;
                float f8 = (y2 - y3) / distance4;
                ResultPoint resultPoint15 = new ResultPoint((f7 * moduleSize4) + x2, (moduleSize4 * f8) + y2);
                // Same inside checks as the rectangular branch; on equal differences resultPoint14
                // is kept.
                if (detector.isInside(resultPoint14)) {
                    if (detector.isInside(resultPoint15)) {
                        // keep the candidate whose two sides have the more similar transition counts
                        int abs = Math.abs(detector.transitionsBetween(resultPoint11, resultPoint14).transitions - detector.transitionsBetween(resultPoint9, resultPoint14).transitions);
                        if (abs > Math.abs(detector.transitionsBetween(resultPoint11, resultPoint15).transitions - detector.transitionsBetween(resultPoint9, resultPoint15).transitions)) {
                            resultPoint14 = resultPoint15;
                        }
                    }
                } else {
                    resultPoint14 = detector.isInside(resultPoint15) ? resultPoint15 : null;
                }
                if (resultPoint14 != null) {
                    resultPoint = resultPoint14;
                }
                // Both dimensions become the larger recount plus 1, rounded up to even: counts 17
                // and 18 give 19, then 20; counts 15 and 16 give 17, then 18.
                int max = Math.max(detector.transitionsBetween(resultPoint11, resultPoint).transitions, detector.transitionsBetween(resultPoint9, resultPoint).transitions) + 1;
                if ((max & 1) == 1) {
                    max++;
                }
                i4 = max;
                i2 = max;
            }
            // Module centers from (0.5, 0.5) to (i2 − 0.5, i4 − 0.5) map onto resultPoint11, the
            // fourth corner, resultPoint9 and resultPoint10 in that order, so GridSampler reads
            // one bit per module into a matrix i2 wide and i4 tall.
            float f9 = i2 - 0.5f;
            float f10 = i4 - 0.5f;
            decoderResult = this.decoder.decode(GridSampler.getInstance().sampleGrid(blackMatrix, i2, i4, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, f9, 0.5f, f9, f10, 0.5f, f10, resultPoint11.getX(), resultPoint11.getY(), resultPoint.getX(), resultPoint.getY(), resultPoint9.getX(), resultPoint9.getY(), resultPoint10.getX(), resultPoint10.getY())));
            // Points are reported as resultPoint11, resultPoint10, resultPoint9 and then the
            // adjusted fourth corner.
            resultPointArr = new ResultPoint[]{resultPoint11, resultPoint10, resultPoint9, resultPoint};
        } else {
            BitMatrix blackMatrix2 = binaryBitmap.getBlackMatrix();
            int[] topLeftOnBit = blackMatrix2.getTopLeftOnBit();
            int[] bottomRightOnBit = blackMatrix2.getBottomRightOnBit();
            // A null bound means the image has no black pixel, so there is nothing to decode.
            if (topLeftOnBit == null || bottomRightOnBit == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int i7 = topLeftOnBit[0];
            int i8 = topLeftOnBit[1];
            // The run of black pixels rightward from the top-left black pixel gives the module
            // size in pixels; if the run reaches the image edge no size can be measured.
            while (i7 < blackMatrix2.getWidth() && blackMatrix2.get(i7, i8)) {
                i7++;
            }
            if (i7 == blackMatrix2.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
            int i9 = topLeftOnBit[0];
            int i10 = i7 - i9;
            if (i10 == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int i11 = topLeftOnBit[1];
            int i12 = bottomRightOnBit[1];
            int i13 = bottomRightOnBit[0];
            // Columns and rows are the bounding-box size divided by the module size and truncated:
            // a box 100 pixels wide with 5-pixel modules gives 20 columns.
            int i14 = ((i13 - i9) + 1) / i10;
            int i15 = ((i12 - i11) + 1) / i10;
            if (i14 <= 0 || i15 <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Half a module moves each sample to the module center: with 5-pixel modules and a
            // left edge at 10, column c is read at x = 12 + 5c.
            int i16 = i10 / 2;
            int i17 = i11 + i16;
            int i18 = i9 + i16;
            BitMatrix bitMatrix = new BitMatrix(i14, i15);
            for (int i19 = 0; i19 < i15; i19++) {
                int i20 = (i19 * i10) + i17;
                for (int i21 = 0; i21 < i14; i21++) {
                    if (blackMatrix2.get((i21 * i10) + i18, i20)) {
                        bitMatrix.set(i21, i19);
                    }
                }
            }
            decoderResult = this.decoder.decode(bitMatrix);
            resultPointArr = NO_POINTS;
        }
        // Byte segments and error-correction level are attached only when the decoder supplied
        // them.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), resultPointArr, BarcodeFormat.DATA_MATRIX);
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * Nothing to clear: the only instance state is the reused Decoder.
     */
    @Override // com.google.zxing.Reader
    public final void reset() {
    }
}

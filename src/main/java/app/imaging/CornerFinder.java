package app.imaging;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Finds the four corners of the set region around the center of a bitmap by growing a search
 * rectangle until none of its borders touches a set pixel any more.
 */
public final class CornerFinder {
  public final BitMatrix bitmap;
  public final int width;
  public final int height;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public CornerFinder(BitMatrix image) throws NotFoundException {
    // Starts with a 10-pixel square at the image center. For a 100 x 80 image that gives left 45,
    // right 55, top 35 and bottom 45.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  /**
   * Creates a CornerFinder for an image
   *
   * @param image image to detect on
   * @param initSize initial size of search area around center
   * @param x x position of search center
   * @param y y position of search center
   * @throws NotFoundException if the initial search area does not fit inside the image
   */
  public CornerFinder(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
    this.bitmap = image;
    this.height = image.getHeight();
    this.width = image.getWidth();
    // Integer halving means initSize 10 and 11 both give halfsize 5, so the start square always
    // spans an even number of pixels per side.
    int halfsize = initSize / 2;
    this.left = x - halfsize;
    this.right = x + halfsize;
    this.top = y - halfsize;
    this.bottom = y + halfsize;
    // Every edge of the start square must lie on a pixel, so right can be at most width - 1 and
    // bottom at most height - 1.
    if (this.top < 0 || this.left < 0 || this.bottom >= height || this.right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Detects the four corners of the set region around the search center.
   *
   * @return {@link ResultPoint}[] describing the corners of the rectangular
   * region. The first and last points are opposed on the diagonal, as
   * are the second and third.
   * @throws NotFoundException if the search area reaches the image border or no set pixel is found
   */
  public ResultPoint[] findCorners() throws NotFoundException {
    // Works on copies so the fields keep the start square and repeated calls begin from the same
    // place.
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;

    boolean found = true;
    boolean hitRightBorder = false;
    boolean hitLeftBorder = false;
    boolean hitTopBorder = false;
    boolean hitBottomBorder = false;
    boolean foundOnRight = false;
    boolean foundOnBottom = false;
    boolean foundOnLeft = false;
    boolean foundOnTop = false;
    boolean foundInAnyPass = false;
    boolean sizeExceeded = false;

    // Repeats full right, bottom, left and top passes until a pass moves no border because of a
    // set pixel.
    while (found) {
      found = false;

      hitRightBorder = true;

      // Walk to right
      while ((hitRightBorder || !foundOnRight)
          && right < width) {

        // Keeps moving right while the column holds a set pixel. Until this side has ever hit,
        // empty columns are passed over too, so a side that never meets a set pixel runs to the
        // image edge.
        hitRightBorder = scanLine(top, bottom, right, false);

        if (hitRightBorder) {

          right += 1;
          found = true;
          foundOnRight = true;

        } else if (!foundOnRight) {
          right += 1;
        }
      }

      // Reaching the image edge on any side ends the search, and an error is thrown after the
      // loop.
      if (right >= width) {
        sizeExceeded = true;
        break;
      }

      hitBottomBorder = true;

      // Walk to bottom
      while ((hitBottomBorder || !foundOnBottom)
          && bottom < height) {

        // Scans the full width between left and right, which already includes this pass's growth
        // to the right.
        hitBottomBorder = scanLine(left, right, bottom, true);

        if (hitBottomBorder) {

          bottom += 1;
          found = true;
          foundOnBottom = true;

        } else if (!foundOnBottom) {
          bottom += 1;
        }
      }

      if (bottom >= height) {
        sizeExceeded = true;
        break;
      }
      
      hitLeftBorder = true;

      // Walk to left
      while ((hitLeftBorder || !foundOnLeft)
          && left >= 0) {

        hitLeftBorder = scanLine(top, bottom, left, false);

        if (hitLeftBorder) {

          left -= 1;
          found = true;
          foundOnLeft = true;

        } else if (!foundOnLeft) {
          left -= 1;
        }
      }

      if (left < 0) {
        sizeExceeded = true;
        break;
      }
      
      hitTopBorder = true;

      // Walk to top
      while ((hitTopBorder || !foundOnTop) && top >= 0) {

        hitTopBorder = scanLine(left, right, top, true);

        if (hitTopBorder) {
          top -= 1;
          found = true;
          foundOnTop = true;

        } else if (!foundOnTop) {
          top -= 1;
        }
      }

      if (top < 0) {
        sizeExceeded = true;
        break;
      }

      // The final pass always ends with found false, so this flag records whether any earlier pass
      // grew a border.
      if (found) {
        foundInAnyPass = true;
      }
    }

    if (sizeExceeded || !foundInAnyPass) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Each side stops on an empty line, so the final borders hold no set pixel. maxSize is the
    // width between them.
    int maxSize = right - left;

    ResultPoint bottomRight = null;
    // Moves a diagonal cut inward from the (left, bottom) corner, one pixel more each step, until
    // it crosses a set pixel. With i = 1 the cut runs from (left, bottom - 1) to (left + 1,
    // bottom).
    for (int i = 1; bottomRight == null && i < maxSize; i++) {
      bottomRight = firstHitOnLine(left, bottom - i, left + i, bottom);
    }
    if (bottomRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint bottomLeft = null;
    for (int i = 1; bottomLeft == null && i < maxSize; i++) {
      // Same inward diagonal cut, starting from the (left, top) corner of the rectangle.
      bottomLeft = firstHitOnLine(left, top + i, left + i, top);
    }
    if (bottomLeft == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint topLeft = null;
    for (int i = 1; topLeft == null && i < maxSize; i++) {
      // Same inward diagonal cut, starting from the (right, top) corner of the rectangle.
      topLeft = firstHitOnLine(right, top + i, right - i, top);
    }
    if (topLeft == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint topRight = null;
    for (int i = 1; topRight == null && i < maxSize; i++) {
      // Same inward diagonal cut, starting from the (right, bottom) corner of the rectangle.
      topRight = firstHitOnLine(right, bottom - i, right - i, bottom);
    }
    if (topRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Points are nudged by one pixel; the direction depends on which half of the image the last corner lies in
    if(topRight.getX() < width / 2.0f){
      return new ResultPoint[]{
        new ResultPoint(bottomLeft.getX() - 1, bottomLeft.getY() + 1),
        new ResultPoint(bottomRight.getX() + 1, bottomRight.getY() + 1),
        new ResultPoint(topLeft.getX() - 1, topLeft.getY() - 1),
        new ResultPoint(topRight.getX() + 1, topRight.getY() - 1),
      };
    }else{
      return new ResultPoint[]{
        new ResultPoint(bottomLeft.getX() + 1, bottomLeft.getY() + 1),
        new ResultPoint(bottomRight.getX() + 1, bottomRight.getY() - 1),
        new ResultPoint(topLeft.getX() - 1, topLeft.getY() + 1),
        new ResultPoint(topRight.getX() - 1, topRight.getY() - 1),
      };
    }
  }

  /**
   * Scans a straight line of pixels, looking for a pixel that is set and returns it
   *
   * @param x1 x of the first pixel
   * @param y1 y of the first pixel
   * @param x2 x of the second pixel
   * @param y2 y of the second pixel
   * @return A {@link ResultPoint} describing the first set pixel
   * encountered along the line, or null if no pixel on the line is set
   */
  public ResultPoint firstHitOnLine(float x1, float y1, float x2, float y2) {
    float dx = x1 - x2;
    float dy = y1 - y2;
    float dist = (float)Math.sqrt(dx * dx + dy * dy);

    final int pointCount = com.google.zxing.common.detector.MathUtils.round(dist);

    // Samples i = 0 to pointCount - 1, so (x2, y2) itself is never tested. If pointCount is zero
    // or less, nothing is sampled and null is returned.
    float xStep = (x2 - x1) / pointCount;
    float yStep = (y2 - y1) / pointCount;

    for (int i = 0; i < pointCount; i++) {
      final float fi = i;
      final int x = com.google.zxing.common.detector.MathUtils.round(x1 + fi * xStep);
      final int y = com.google.zxing.common.detector.MathUtils.round(y1 + fi * yStep);
      if (bitmap.get(x, y)) {
        return new ResultPoint(x, y);
      }
    }

    return null;
  }

  /**
   * Scans a straight line of pixels, looking for a pixel that is set.
   *
   * @param start first coordinate along the line
   * @param stop last coordinate along the line (inclusive)
   * @param alongAxis fixed coordinate of the line
   * @param alongX true to scan a horizontal line, false for a vertical one
   * @return true if any pixel on the line is set
   */
  public boolean scanLine(int start, int stop, int alongAxis, boolean alongX){
    
    BitMatrix b = bitmap;
    // Both ends are inclusive. A start greater than stop scans nothing and returns false.
    int index = start;

    // With alongX the index is passed as the first argument and alongAxis as the second; otherwise
    // the roles swap.
    if(alongX){
      while(index <= stop){
        if(b.get(index, alongAxis)){ return true; }
        index++;
      }
    }else{
      while(index <= stop){
        if(b.get(alongAxis, index)){ return true; }
        index++;
      }
    }

    return false;
  }
}

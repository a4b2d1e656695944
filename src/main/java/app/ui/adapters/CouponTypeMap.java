/*
 * Builds, once when the class loads, an array indexed by CouponType ordinal that gives four known
 * types the case numbers 1 to 4; any other ordinal stays 0.
 */
package app.ui.adapters;

import com.caltanor.core.enums.CouponType;

// Maps CouponType ordinals to switch case indices
public final class CouponTypeMap {
   public static final int[] SWITCH_MAP_COUPON_TYPE;

   static {
      int[] cases = new int[CouponType.values().length];
      // A constant absent at run time raises NoSuchFieldError; its slot is left at 0.
      try {
         cases[CouponType.ABSOLUTE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[CouponType.PERCENTAGE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[CouponType.FREE_DELIVERY.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[CouponType.FREE_DELIVERY_PLUS_PERCENTAGE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      SWITCH_MAP_COUPON_TYPE = cases;
   }
}

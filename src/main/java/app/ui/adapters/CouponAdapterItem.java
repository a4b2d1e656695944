/*
 * Pairs a Coupon with a mutable expanded flag for one adapter row, with value equality over both
 * fields, so two items match only when the coupons are equal and the flags are the same.
 */
package app.ui.adapters;

import com.caltanor.core.coupons.model.Coupon;

import java.util.Objects;

public final class CouponAdapterItem {
   public final Coupon coupon;
   public boolean isExpanded;

   public CouponAdapterItem(Coupon coupon) {
      this.coupon = coupon;
      this.isExpanded = false;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else {
         if (other instanceof CouponAdapterItem) {
            CouponAdapterItem item = (CouponAdapterItem) other;
            if (Objects.equals(this.coupon, item.coupon) && this.isExpanded == item.isExpanded) {
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public int hashCode() {
      int couponHash = this.coupon.hashCode();
      int expanded = this.isExpanded ? 1 : 0;
      // Combines both fields, e.g. coupon hash 10 and expanded gives 10 * 31 + 1 = 311; flipping
      // isExpanded changes the hash, so an item kept in a hashed collection has to be removed
      // before toggling.
      return couponHash * 31 + expanded;
   }

   @Override
   public String toString() {
      Coupon coupon = this.coupon;
      boolean expanded = this.isExpanded;
      StringBuilder builder = new StringBuilder();
      builder.append("CouponAdapterItem(coupon=");
      builder.append(coupon);
      builder.append(", isExpanded=");
      builder.append(expanded);
      builder.append(")");
      return builder.toString();
   }
}

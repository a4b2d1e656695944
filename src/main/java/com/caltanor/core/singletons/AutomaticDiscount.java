package com.caltanor.core.singletons;


import com.caltanor.core.CoreApplication;
import com.caltanor.core.coupons.model.Coupon;
import app.text.PriceFormat;

/**
 * The coupon the market applies by itself to the current customer's orders, kept as JSON under
 * DISCOUNTS (an empty text means none). The catalog screens choose it from the market's automatic
 * coupons each time they show.
 */
public final class AutomaticDiscount {
    public static final Companion Companion = new Companion();

    public final Coupon coupon;

    public AutomaticDiscount(Coupon coupon) {
        this.coupon = coupon;
    }

    /** Stores this coupon as the automatic discount. */
    public final void save() {
        CoreApplication.Companion.getDatabase().putString("DISCOUNTS", PriceFormat.getGson().toJson(coupon));
    }

    public static final class Companion {
        private Companion() {
        }

        /** The stored automatic discount, or null when there is none. */
        public static AutomaticDiscount getInstance() {
            String json = CoreApplication.Companion.getDatabase().getString("DISCOUNTS");
            if (json.isEmpty()) {
                return null;
            }
            Coupon coupon = PriceFormat.getGson().fromJson(json, Coupon.class);
            return coupon != null ? new AutomaticDiscount(coupon) : null;
        }

        /** No automatic discount any more. */
        public static void reset() {
            CoreApplication.Companion.getDatabase().putString("DISCOUNTS", "");
        }
    }
}

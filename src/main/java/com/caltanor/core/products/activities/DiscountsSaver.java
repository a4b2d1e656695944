/*
 * Runs as a two-argument callback that receives a coupon list and a second value, and is passed as
 * INSTANCE to loadMarketCoupons in ProductsActivityV2.syncCustomer. With a null second value and a
 * non-empty list, it ranks the coupons by how far the cart total is from each minimum purchase. It
 * then filters them by discount type and the current delivery method. The chosen coupon is written
 * as JSON, or as an empty string, under the DISCOUNTS database key. Any other input resets
 * AutomaticDiscount instead, and in both cases the AutomaticDiscount instance, when present, is
 * saved afterwards.
 */
package com.caltanor.core.products.activities;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.enums.CouponType;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.AutomaticDiscount;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.text.PriceFormat;

/**
 * Chooses which of the loaded coupons is stored as the automatic discount.
 */
public final class DiscountsSaver extends Lambda implements Function2 {
    public static final DiscountsSaver INSTANCE = new DiscountsSaver();

    public DiscountsSaver() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        if (str == null) {
            if (list != null && !((Collection) list).isEmpty()) {
                Gson gson = PriceFormat.getGson();
                Object selected;
                if (list.size() == 1) {
                    selected = CollectionsKt.first(list);
                } else {
                    selected = CollectionsKt.first(list);
                    // The loop also meets the first coupon, which never replaces itself because
                    // equal distances are skipped. A coupon goes on to the type checks when it is
                    // closer to its minimum than the current pick, or farther away but with a
                    // larger discount value. Example: with a cart total of 50, a pick with minimum
                    // 80 has 30 to go and a coupon with minimum 60 has 10 to go. Since 10 < 30,
                    // the coupon moves on to the type checks.
                    for (Coupon coupon : (List<Coupon>) list) {
                        Coupon best = (Coupon) selected;
                        // Smaller is closer, and the value turns negative once the cart total
                        // passes the minimum, so a lower minimum keeps ranking ahead.
                        double bestRemaining = best.getMinPurchaseValue() - Cart.Companion.getInstance().getTotalPrice();
                        if (!(coupon.getMinPurchaseValue() - Cart.Companion.getInstance().getTotalPrice() < bestRemaining)
                                && (!(bestRemaining < coupon.getMinPurchaseValue() - Cart.Companion.getInstance().getTotalPrice())
                                || !(coupon.getDiscountValue() > best.getDiscountValue()))) {
                            continue;
                        }
                        boolean usableDiscount;
                        // Percentage and absolute coupons need a positive value. The
                        // free-delivery-plus-percentage type also needs a delivery method that is
                        // set and is not drive-thru. Any other type falls through to the check
                        // below.
                        if (coupon.getDiscountType() == CouponType.PERCENTAGE
                                || coupon.getDiscountType() == CouponType.ABSOLUTE) {
                            usableDiscount = coupon.getDiscountValue() > 0.0;
                        } else if (coupon.getDiscountType() == CouponType.FREE_DELIVERY_PLUS_PERCENTAGE) {
                            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
                            usableDiscount = deliveryMethod != null && !deliveryMethod.isDrivethru()
                                    && coupon.getDiscountValue() > 0.0;
                        } else {
                            usableDiscount = false;
                        }
                        if (!usableDiscount) {
                            // free delivery only counts when the order is delivered
                            if (coupon.getDiscountType() != CouponType.FREE_DELIVERY) {
                                continue;
                            }
                            DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
                            if (!(deliveryMethod != null && !deliveryMethod.isDrivethru())) {
                                continue;
                            }
                        }
                        selected = coupon;
                    }
                }
                // The starting pick from CollectionsKt.first is not put through the usability rules above.
                Coupon chosen = (Coupon) selected;
                String json;
                DeliveryMethod deliveryMethod;
                // Only a free-delivery pick with a drive-thru method set is blanked; with no
                // method set it is still serialized. Coupons exclusive for products are also
                // stored as an empty string.
                if (chosen.getDiscountType() == CouponType.FREE_DELIVERY
                        && (deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod()) != null
                        && deliveryMethod.isDrivethru()) {
                    json = "";
                } else if (!chosen.isExclusiveForProducts()) {
                    json = gson.toJson(selected);
                } else {
                    json = "";
                }
                CoreApplication.serviceLocator.getDatabase().putString("DISCOUNTS", json);
            } else {
                AutomaticDiscount.Companion.reset();
            }
        } else {
            AutomaticDiscount.Companion.reset();
        }
        AutomaticDiscount discount = AutomaticDiscount.Companion.getInstance();
        if (discount != null) {
            discount.save();
        }
        return Unit.INSTANCE;
    }
}

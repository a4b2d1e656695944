/*
 * Chooses one coupon from a freshly loaded coupon list, stores it as JSON under the "DISCOUNTS"
 * preference key, then saves the AutomaticDiscount singleton. ProductsActivity.trackCustomer hands
 * the single INSTANCE to MarketApi.loadMarketCoupons, which calls invoke with the coupon list and
 * an error message. The choice reads shared state at call time: the cart total from Cart and the
 * delivery method from CurrentOrder. A non-null error, or a null or empty list, resets
 * AutomaticDiscount instead and leaves the stored "DISCOUNTS" value as it was.
 */
package com.caltanor.core.products.activities;

import app.crm.PreferencesStore;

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
 * A two-argument function object; super(2) declares the arity that matches invoke(couponsValue,
 * errorMessage).
 */
public final class DiscountsUpdater extends Lambda implements Function2 {
    public static final DiscountsUpdater INSTANCE = new DiscountsUpdater();

    public DiscountsUpdater() {
        super(2);
    }

    @Override
    public final Object invoke(Object couponsValue, Object errorMessage) {
        List coupons = (List) couponsValue;
        // Any non-null error message takes the reset branch at the bottom, even when coupons are
        // present.
        if (((String) errorMessage) == null) {
            int noFlag = 0;
            if ((coupons != null && !((Collection) coupons).isEmpty() ? 1 : 0) != 0) {
                Gson gson = PriceFormat.getGson();
                Object bestCoupon;
                if (coupons.size() == 1) {
                    bestCoupon = CollectionsKt.first(coupons);
                } else {
                    // With several coupons the loop starts from the first one and compares every
                    // coupon, the first included, against the current pick.
                    bestCoupon = CollectionsKt.first(coupons);
                    // Keep the coupon nearest to the cart total that applies to the current delivery method
                    for (Coupon coupon : (List<Coupon>) coupons) {
                        Coupon best = (Coupon) bestCoupon;
                        double minPurchaseValue = best.getMinPurchaseValue();
                        Cart.Companion companion = Cart.Companion;
                        double gap = minPurchaseValue - companion.getInstance().getTotalPrice();
                        // A candidate passes when its signed gap (minimum purchase minus cart
                        // total) is smaller, or when its gap is larger but its discount is higher;
                        // equal gaps never pass, so the first coupon compared with itself is
                        // skipped. Example with total 100 and a pick at minimum 120 (gap 20,
                        // discount 5): minimum 90 gives gap -10 and passes; minimum 150 with
                        // discount 10 passes; minimum 150 with discount 3 is skipped.
                        if (!(coupon.getMinPurchaseValue() - companion.getInstance().getTotalPrice() < gap) && (!(gap < coupon.getMinPurchaseValue() - companion.getInstance().getTotalPrice()) || !(coupon.getDiscountValue() > best.getDiscountValue()))) {
                            continue;
                        }
                        l2: {
                            l3: {
                                // PERCENTAGE and ABSOLUTE go straight to the positive-discount
                                // test; FREE_DELIVERY_PLUS_PERCENTAGE reaches it only with a
                                // delivery method that is set and not drive-thru.
                                if (coupon.getDiscountType() != CouponType.PERCENTAGE && coupon.getDiscountType() != CouponType.ABSOLUTE) {
                                    if (coupon.getDiscountType() != CouponType.FREE_DELIVERY_PLUS_PERCENTAGE) {
                                        break l3;
                                    }
                                    CurrentOrder.Companion orderCompanion = CurrentOrder.Companion;
                                    DeliveryMethod deliveryMethod = orderCompanion.getInstance().getDeliveryMethod();
                                    // A null delivery method counts like drive-thru here, so the
                                    // coupon drops to the FREE_DELIVERY test below, which it
                                    // cannot pass.
                                    if ((deliveryMethod != null && !deliveryMethod.isDrivethru() ? 1 : 0) == 0) {
                                        break l3;
                                    }
                                }
                                if (coupon.getDiscountValue() > 0.0) {
                                    break l2;
                                }
                            }
                            // Reached when the checks above fail and for every other type; only
                            // FREE_DELIVERY can still be accepted, and it needs no positive
                            // discount.
                            if (coupon.getDiscountType() != CouponType.FREE_DELIVERY) {
                                continue;
                            }
                            CurrentOrder.Companion orderCompanion2 = CurrentOrder.Companion;
                            DeliveryMethod deliveryMethod2 = orderCompanion2.getInstance().getDeliveryMethod();
                            if ((deliveryMethod2 != null && !deliveryMethod2.isDrivethru() ? 1 : 0) == 0) {
                                continue;
                            }
                        }
                        bestCoupon = coupon;
                    }
                }
                // The starting pick, from CollectionsKt.first, never goes through the delivery checks above.
                // With one coupon, that pick is stored as is.
                Coupon chosen = (Coupon) bestCoupon;
                PreferencesStore preferences;
                String json;
                l4: {
                    // Only a FREE_DELIVERY pick with a drive-thru method is blanked here; with no
                    // delivery method set it goes on to the exclusivity test and can be stored.
                    if (chosen.getDiscountType() == CouponType.FREE_DELIVERY) {
                        CurrentOrder.Companion orderCompanion3 = CurrentOrder.Companion;
                        DeliveryMethod deliveryMethod3 = orderCompanion3.getInstance().getDeliveryMethod();
                        if ((deliveryMethod3 != null && deliveryMethod3.isDrivethru() ? 1 : noFlag) != 0) {
                            String currentTag = CoreApplication.currentTag;
                            preferences = CoreApplication.Companion.getDatabase();
                            json = "";
                            break l4;
                        }
                    }
                    // Coupons marked exclusive for products are written as an empty string instead
                    // of JSON.
                    if (!chosen.isExclusiveForProducts()) {
                        String currentTag2 = CoreApplication.currentTag;
                        preferences = CoreApplication.Companion.getDatabase();
                        json = gson.toJson(bestCoupon);
                    } else {
                        String currentTag3 = CoreApplication.currentTag;
                        preferences = CoreApplication.Companion.getDatabase();
                        json = "";
                    }
                }
                // Each successful load overwrites the earlier "DISCOUNTS" entry, so a blanked pick
                // replaces a coupon stored before.
                preferences.putString("DISCOUNTS", json);
            } else {
                AutomaticDiscount.Companion.reset();
            }
        } else {
            AutomaticDiscount.Companion.reset();
        }
        // Runs on every path, after either the preference write or the reset.
        AutomaticDiscount discount = AutomaticDiscount.Companion.getInstance();
        if (discount != null) {
            discount.save();
        }
        return Unit.INSTANCE;
    }
}

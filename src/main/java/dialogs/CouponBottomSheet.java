package dialogs;

import app.checkout.ProductDetailRefreshCallback;

/**
 * The coupon sheet (app.checkout.ProductDetailRefreshCallback) under the name the payment screen
 * opens it by.
 */
public final class CouponBottomSheet extends ProductDetailRefreshCallback {
}

/*
 * Checks the coupon list for customer 1: three coupons load, the first is set on the current order
 * without any tap, and tapping the second row replaces it with that coupon. The current order is a
 * singleton shared across tests, so its coupon is cleared afterwards.
 */
package com.caltanor.core.coupons.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** E2: my coupons are listed (GET v2 /discount_coupons), the first is preselected, and tapping another sets it on the order. */
@RunWith(AppTestRunner.class)
public class CouponsActivityTest {

    @After
    public void clearCoupon() {
        // Clears the coupon so later tests do not inherit it from the shared order.
        CurrentOrder.Companion.getInstance().setCouponCode(null);
    }

    @Test
    public void choosingACouponSetsItOnTheOrder() throws Exception {
        SignedIn.customer1();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.promotionReciclerview);
        Screens.settleUntil(() -> list.getAdapter() != null, 5000);
        // The list is measured and laid out by hand at 1080 by 4000 so its rows exist as children;
        // getChildAt(1) is then the second coupon.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("BEMVINDO10", CurrentOrder.Companion.getInstance().getCouponCode());
        list.getChildAt(1).performClick();
        assertEquals("FRETEGRATIS", CurrentOrder.Companion.getInstance().getCouponCode());
    }
}

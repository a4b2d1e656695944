/*
 * Checks the coupon part of the payment screen from start to end. It opens the payment screen and
 * picks a coupon from the coupon sheet, then checks the discount line, the new total and the
 * coupon code stored on the current order. It then reopens the sheet, enters a code through the
 * input dialog and checks that the server's refusal appears as a toast. After the refusal the
 * summary must show the undiscounted total. Checkout.done() runs after each test to close the
 * checkout that Checkout.paymentScreen() set up.
 */
package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Checkout;
import testsupport.Screens;

/** P4: a coupon from the list gives its discount; a code the server refuses shows its message. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest {

    @After
    public void tearDown() {
        Checkout.done();
    }

    @Test
    public void couponDiscountAndRefusedCode() throws Exception {
        LandeTiaActivity activity = Checkout.paymentScreen();
        Screens.settle(300);
        // Tapping the coupon container opens the sheet that Screens.sheet then finds by its
        // fragment tag.
        activity.findViewById(R.id.couponsContainer).performClick();
        View coupons = Screens.sheet(activity, "Coupon Dialog");
        Screens.row(coupons, "BEMVINDO10").performClick();
        // The discount is applied asynchronously, so the test polls the screen text for up to 5000
        // ms before it checks the total: 84,60 minus 7,47 gives 77,13.
        Screens.settleUntil(() -> summary(activity).contains("Boas-vindas: - R$ 7,47"), 5000);
        assertTrue(summary(activity), summary(activity).contains("Total: R$ 77,13"));
        assertEquals("BEMVINDO10", CurrentOrder.Companion.getInstance().getCouponCode());

        activity.findViewById(R.id.couponsContainer).performClick();
        View again = Screens.sheet(activity, "Coupon Dialog");
        RecyclerView list = again.findViewById(R.id.couponsRecyclerView);
        // Screens.row searches bound rows, so the list is scrolled to position 2 and allowed to
        // settle before the row is looked up.
        list.scrollToPosition(2);
        Screens.settle(300);
        Screens.row(list, "Não usar cupom").performClick();
        Screens.settle(300);
        AlertDialog input = Screens.latestAlert();
        ((EditText) input.findViewById(R.id.editDialog)).setText("NAOEXISTE");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal arrives asynchronously, so the test waits until a toast exists before it
        // reads the toast's text.
        Screens.settleUntil(() -> ShadowToast.getLatestToast() != null, 5000);
        assertEquals("Cupom inválido para este mercado", ShadowToast.getTextOfLatestToast());
        // After the refused code, the discount line must be gone and the total back at 84,60, the
        // same total the undiscounted summary shows in LandeTiaActivityTest.
        assertTrue(summary(activity), summary(activity).contains("Total: R$ 84,60") && !summary(activity).contains("Boas-vindas"));
    }

    /**
     * Joins every text on the screen with "|" and turns non-breaking spaces into plain ones.
     * Formatted amounts carry non-breaking spaces, so without this, plain substrings such as
     * "Total: R$ 77,13" would not match.
     */
    private static String summary(LandeTiaActivity activity) {
        return String.join("|", Screens.texts(activity.getWindow().getDecorView())).replace('\u00a0', ' ');
    }
}

/*
 * Exercises the payment screen on the delivery path. The first test reads the summary amounts,
 * chooses cash on delivery and enters an amount to get change for. It then finishes the order and
 * follows the started intent into the confirmation screen. There it checks that the server lists
 * the new order number and that the number is shown. The second test drives the cash amount field
 * directly to check how it formats text as digits are deleted and typed.
 */
package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Checkout;
import testsupport.Screens;
import testsupport.SignedIn;

/** P2, P3, P9: the payment screen's summary, cash with change chosen, the order confirmed. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandeTiaActivityTest {

    @After
    public void tearDown() {
        Checkout.done();
    }

    @Test
    public void summaryCashWithChangeAndConfirm() throws Exception {
        LandeTiaActivity activity = Checkout.paymentScreen();
        Screens.settle(500);
        View screen = activity.getWindow().getDecorView();
        // Texts are joined with "|" and non-breaking spaces are replaced, so amounts formatted
        // with such spaces match plain-space substrings. Here the total exceeds the cart value by
        // 9,90.
        String texts = String.join("|", Screens.texts(screen)).replace('\u00a0', ' ');
        assertTrue(texts, texts.contains("Valor do carrinho: R$ 74,70") && texts.contains("Total: R$ 84,60"));

        Checkout.payment(activity, R.id.deliveryPaymentConstraint, "Pagar na entrega", "Dinheiro");
        View cash = Screens.sheet(activity, "Cash bottom sheet");
        ((EditText) cash.findViewById(R.id.otherMoneyEditText)).setText("10000");
        cash.findViewById(R.id.cashConfirmButton).performClick();
        Screens.settle(300);
        assertTrue(String.join("|", Screens.texts(screen)).replace('\u00a0', ' ').contains("Troco para R$ 100,00"));
        // Choosing "Dinheiro" must set the current order's payment type to the "cash" company, not
        // only change the label.
        assertEquals("cash", CurrentOrder.Companion.getInstance().getPaymentType().getCompany());

        Screens.withText(screen, "FINALIZAR PEDIDO").performClick();
        // Submitting the order is asynchronous. peekNextStartedActivity waits without using up the
        // intent, which getNextStartedActivity takes on the next line.
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 8000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        String number = CurrentOrder.Companion.getInstance().getOrderNumber();
        // The server's order list, fetched with the signed-in customer's credentials, must contain
        // the number the app stored on the current order, so the order was really created rather
        // than only shown.
        assertTrue(SignedIn.call("GET", "/mapp/v3/orders", null).contains("\"number\":\"" + number + "\""));
        // The confirmation screen is built from the very intent the payment screen started, so its
        // "Pedido nº" text tests what that intent carries.
        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, next).setup().get();
        assertTrue(Screens.texts(confirmation.getWindow().getDecorView()).contains("Pedido nº " + number));
    }

    @Test
    public void cashAmountClearedDownToTheSymbolIsFormattedAgain() throws Exception {
        // Each test opens a fresh payment screen, so this test does not depend on the state left
        // by the other one.
        LandeTiaActivity activity = Checkout.paymentScreen();
        Checkout.payment(activity, R.id.deliveryPaymentConstraint, "Pagar na entrega", "Dinheiro");
        EditText amount = Screens.sheet(activity, "Cash bottom sheet").findViewById(R.id.otherMoneyEditText);
        amount.setText("10000");
        // The digits after "R$ " deleted, as by backspace, then digits typed again.
        amount.getText().delete(3, amount.length());
        // Deleting from index 3 keeps exactly the three characters "R", "$" and the non-breaking
        // space. The formatter must leave that prefix rather than reformat it to "R$ 0,00".
        assertEquals("R$ ", amount.getText().toString().replace('\u00a0', ' '));
        amount.getText().append("5");
        // Digits typed after the bare prefix are read again as cents: appending "5" gives "R$
        // 0,05".
        assertEquals("R$ 0,05", amount.getText().toString().replace('\u00a0', ' '));
    }
}

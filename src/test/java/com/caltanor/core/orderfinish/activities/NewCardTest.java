package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import caltanor.fgl.com.maerainha.R;
import stubs.server.StubServer;
import testsupport.AppTestRunner;
import testsupport.Checkout;
import testsupport.Screens;
import testsupport.SignedIn;

/** P5: a new card's fields are checked (an expired date is refused on its field), then the card is
 * sent to the billing service, saved, and offered in the card list. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCardTest {

    @After
    public void tearDown() {
        StubServer.setCardAuthorised(false);
        Checkout.done();
    }

    @Test
    public void newCardValidatedAndChosen() throws Exception {
        Checkout.ready();
        LandeTiaActivity activity = Robolectric.buildActivity(LandeTiaActivity.class).setup().get();
        Screens.settleUntil(() -> activity.getViewModel().getPaymentTypeGroups().getValue() != null, 5000);
        activity.findViewById(R.id.onlinePaymentConstraint).performClick();
        View groups = Checkout.sheet(activity, "Payments Bottom Sheet");
        Checkout.row(groups, "Pagar pelo app").performClick();
        Screens.settle(200);
        Checkout.withText(groups, "CONTINUAR").performClick();
        View types = Checkout.sheet(activity, "Payment types bottom sheet");
        Checkout.row(types, "Crédito pelo app").performClick();
        Screens.settle(200);
        Checkout.withText(types, "CONTINUAR").performClick();
        View cards = Checkout.sheet(activity, "Card payment bottom sheet");
        Screens.settleUntil(() -> Checkout.withText(cards, "•••• 1111") != null, 5000);
        Checkout.row(cards, "Adicionar novo cartão").performClick();
        Screens.settle(200);
        Checkout.withText(cards, "CONTINUAR").performClick();
        View form = Checkout.sheet(activity, "Create stone card bottom sheet");
        type(form, R.id.cardNumberEditText, "5105105105105100");
        type(form, R.id.nameEditText, "MARIA SOUZA");
        type(form, R.id.expirationDateEditText, "0120");
        type(form, R.id.cvvEditText, "123");
        type(form, R.id.cpfEditText, "52998224725");
        Checkout.withText(form, "CONTINUAR").performClick();
        Screens.settle(300);
        assertEquals("Data inválida", String.valueOf(((EditText) form.findViewById(R.id.expirationDateEditText)).getError()));
        assertNull(((EditText) form.findViewById(R.id.cvvEditText)).getError());

        type(form, R.id.expirationDateEditText, "1230");
        StubServer.setCardAuthorised(true);
        Checkout.withText(form, "CONTINUAR").performClick();
        Screens.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Create stone card bottom sheet") == null, 5000);
        View again = Checkout.sheet(activity, "Card payment bottom sheet");
        Screens.settleUntil(() -> Checkout.withText(again, "•••• 5100") != null, 5000);
        String saved = SignedIn.call("GET", "/mapp/v2/cards?customer_id=1&market_id=1", null);
        assertTrue(saved, saved.contains("\"brand\":\"master\",\"last_four_digits\":\"5100\""));
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}

/*
 * Tests the new-card form inside the in-app credit payment flow. A shared helper fills every field
 * with a valid card plus a chosen expiry and presses CONTINUAR. One test first submits a past
 * expiry and sees the error on the expiry field only. It then corrects the expiry, lets the stub
 * billing service authorise the card and waits for the form to close. Finally it expects the card
 * in the payment sheet and in the server's saved-card list. The other test submits an impossible
 * month and expects the form to stay open. tearDown turns card authorisation off again so later
 * tests start refused.
 */
package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        LandeTiaActivity activity = Checkout.appCard("Crédito pelo app", "Adicionar novo cartão");
        View form = Screens.sheet(activity, "Create stone card bottom sheet");
        // "0120" is a date already past. Only the expiry is wrong here, so the error should appear
        // on that field alone, as the next two assertions check.
        fillAndContinue(form, "0120");
        assertEquals("Data inválida", String.valueOf(((EditText) form.findViewById(R.id.expirationDateEditText)).getError()));
        assertNull(((EditText) form.findViewById(R.id.cvvEditText)).getError());

        type(form, R.id.expirationDateEditText, "1230");
        // Authorisation is switched on only after the rejected attempt, so the first CONTINUAR
        // fails on validation and not on the billing service.
        StubServer.setCardAuthorised(true);
        Screens.withText(form, "CONTINUAR").performClick();
        // The form sheet closing, that is its tag no longer being found, is the sign that the card
        // was accepted.
        Screens.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Create stone card bottom sheet") == null, 5000);
        View again = Screens.sheet(activity, "Card payment bottom sheet");
        // The card list shows only the last four digits of 5105105105105100, masked as "••••
        // 5100".
        Screens.settleUntil(() -> Screens.withText(again, "•••• 5100") != null, 5000);
        String saved = SignedIn.call("GET", "/mapp/v2/cards?customer_id=1&market_id=1", null);
        // The server's card list for customer 1 and market 1 must hold the card as a "master"
        // brand with the same last four digits, so the card was stored and not just displayed.
        assertTrue(saved, saved.contains("\"brand\":\"master\",\"last_four_digits\":\"5100\""));
    }

    @Test
    public void anImpossibleExpiryMonthIsRefused() throws Exception {
        LandeTiaActivity activity = Checkout.appCard("Crédito pelo app", "Adicionar novo cartão");
        View form = Screens.sheet(activity, "Create stone card bottom sheet");
        // "1330" has a month of 13. It gets the same "Data inválida" error, and the sheet must
        // still be present afterwards because nothing was submitted.
        fillAndContinue(form, "1330");
        assertEquals("Data inválida", String.valueOf(((EditText) form.findViewById(R.id.expirationDateEditText)).getError()));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Create stone card bottom sheet"));
    }

    /** Fills the new-card form with a valid card and the given expiry, and presses CONTINUAR. */
    private static void fillAndContinue(View form, String expiry) {
        type(form, R.id.cardNumberEditText, "5105105105105100");
        type(form, R.id.nameEditText, "MARIA SOUZA");
        type(form, R.id.expirationDateEditText, expiry);
        type(form, R.id.cvvEditText, "123");
        type(form, R.id.cpfEditText, "52998224725");
        Screens.withText(form, "CONTINUAR").performClick();
        // A short settle lets the click's validation run before callers read the field errors.
        Screens.settle(300);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}

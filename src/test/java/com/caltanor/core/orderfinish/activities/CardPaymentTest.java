/*
 * Runs the card payment part of checkout against the stub server: paying 1x with the saved card,
 * sending the higher-value capture consent and limit with the order, approval leading to the
 * confirmation screen, a decline with its message and its retry, and the CVV sheet for a debit
 * type. The stub's card authorisation switch and the checkout state are shared, so tearDown turns
 * authorisation off and ends the checkout after every test. The stub also keeps a list of the
 * authorisations it received, which the tests parse as a JSON array to check company, card and
 * CVV.
 */
package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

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

/** P7, P8, P10: pay with the saved card in 1x; the higher-value capture consent goes with the
 * order; the card authoriser's answer decides (approved and followed through the antifraud status
 * to the confirmation, or declined with its message). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPaymentTest {

    @After
    public void tearDown() {
        // With authorisation off the authoriser declines, which is the state savedCardDeclined
        // relies on without setting it.
        StubServer.setCardAuthorised(false);
        Checkout.done();
    }

    @Test
    public void savedCardAuthorisedAndApproved() throws Exception {
        LandeTiaActivity activity = payWithSavedCard();
        CheckBox consent = activity.findViewById(R.id.captureCheckbox);
        // Two clicks toggle the consent off and then on again; after the first one the order must
        // not accept higher-value capture, which shows that the box drives that order field.
        consent.performClick();
        assertFalse(CurrentOrder.Companion.getInstance().getAcceptsHigherValueCapturing());
        consent.performClick();
        ((EditText) activity.findViewById(R.id.limitEditText)).setText("2500");
        // Authorisation is switched on just before finishing, so this attempt is approved.
        StubServer.setCardAuthorised(true);
        Screens.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        // Authorisation and the antifraud follow-up can take a while, so the wait allows up to
        // 15000 ms.
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // Both reads use the current order's id to fetch the stored order and its status from the
        // stub.
        String status = SignedIn.call("GET", "/mapp/v3/orders/" + CurrentOrder.Companion.getInstance().getId() + "/status", null);
        assertTrue(status, status.contains("\"antifraud_status\":\"approved\""));
        String order = SignedIn.call("GET", "/mapp/v3/orders/" + CurrentOrder.Companion.getInstance().getId(), null);
        assertTrue(order, order.contains("\"accepts_higher_value_capturing\":true") && order.contains("\"higher_value_limit\":25.0"));
    }

    @Test
    public void savedCardDeclined() throws Exception {
        LandeTiaActivity activity = payWithSavedCard();
        Screens.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        // Authorisation is left off, so the card is declined; the test waits for the dialog that
        // offers Tentar novamente.
        Screens.settleUntil(() -> Screens.dialogText().contains("Tentar novamente"), 15000);
        assertTrue(Screens.dialogText().contains("Pagamento não autorizado pela operadora do cartão"));
        // A decline must not start any screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** P10: "Tentar novamente" after a declined card sends the authorisation again with the same
     * company, also when the payment screen was opened once more meanwhile. */
    @Test
    public void declinedCardRetriedWithTheSameCompany() throws Exception {
        LandeTiaActivity activity = payWithSavedCard();
        Screens.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> Screens.dialogText().contains("Tentar novamente"), 15000);
        AlertDialog declined = Screens.latestAlert();
        // Counts the stored authorisations before the retry, so the declined one sits at index
        // sent - 1 and the retry at index sent; with sent = 1 they are entries 0 and 1, and the
        // total becomes 2.
        int sent = JsonParser.parseString(AppTestRunner.startServer().authorisations()).getAsJsonArray().size();
        // A second payment screen is opened between the decline and the retry, so the retry is
        // checked to keep the first attempt's company.
        Robolectric.buildActivity(LandeTiaActivity.class).setup();
        Screens.settle(300);
        // The retry is pressed on the dialog kept from the first screen.
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settleUntil(() -> JsonParser.parseString(AppTestRunner.startServer().authorisations()).getAsJsonArray().size() > sent, 15000);
        JsonArray all = JsonParser.parseString(AppTestRunner.startServer().authorisations()).getAsJsonArray();
        assertEquals(sent + 1, all.size());
        assertEquals("stone_credit", all.get(sent - 1).getAsJsonObject().get("company").getAsString());
        assertEquals("stone_credit", all.get(sent).getAsJsonObject().get("company").getAsString());
    }

    /** P7: an online debit type has no installments, so a saved card asks for its CVV (CONTINUAR stays off while it is
     * short), which goes to the card authoriser. */
    @Test
    public void savedDebitCardAsksCvv() throws Exception {
        // The debit type has no installments, so choosing the saved card opens the CVV sheet
        // straight away.
        LandeTiaActivity activity = Checkout.appCard("Débito pelo app", "•••• 1111");
        View cvv = Screens.sheet(activity, "CVV BOTTOM SHEET");
        // CONFIRMAR must be absent before a full CVV is typed.
        assertNull(Screens.withText(cvv, "CONFIRMAR"));
        ((EditText) cvv.findViewById(R.id.cvvEditText)).setText("32");
        Screens.settleUntil(() -> Screens.withText(cvv, "CONTINUAR") != null, 5000);
        // With two digits CONTINUAR is shown but disabled; three digits bring up CONFIRMAR.
        assertFalse(Screens.withText(cvv, "CONTINUAR").isEnabled());
        ((EditText) cvv.findViewById(R.id.cvvEditText)).setText("321");
        Screens.settleUntil(() -> Screens.withText(cvv, "CONFIRMAR") != null, 5000);
        Screens.withText(cvv, "CONFIRMAR").performClick();
        Screens.settle(300);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("**** **** **** 1111"));
        StubServer.setCardAuthorised(true);
        Screens.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
        assertEquals(ConfirmationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String sent = AppTestRunner.startServer().authorisations();
        // The stored authorisation must carry both the saved card's id and the CVV typed in the
        // sheet.
        assertTrue(sent, sent.contains("\"card_id\":\"card_local_1\"") && sent.contains("\"cvv\":\"321\""));
    }

    /** The payment screen with the online credit type, the saved card •••• 1111 and 1x chosen. */
    private static LandeTiaActivity payWithSavedCard() throws Exception {
        LandeTiaActivity activity = Checkout.appCard("Crédito pelo app", "•••• 1111");
        // Picks 1x in the installments sheet and confirms it.
        Checkout.choose(Screens.sheet(activity, "Bottom sheet"), "1x", "Confirmar");
        Screens.settle(300);
        // The payment summary must now show the masked card together with the chosen 1x.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("**** **** **** 1111 | 1x"));
        return activity;
    }
}

package com.caltanor.core.orderfinish.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.caltanor.core.activities.ConfirmationActivity;
import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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
        StubServer.setCardAuthorised(false);
        Checkout.done();
    }

    @Test
    public void savedCardAuthorisedAndApproved() throws Exception {
        LandeTiaActivity activity = payWithSavedCard();
        CheckBox consent = activity.findViewById(R.id.captureCheckbox);
        consent.performClick();
        assertFalse(CurrentOrder.Companion.getInstance().getAcceptsHigherValueCapturing());
        consent.performClick();
        ((EditText) activity.findViewById(R.id.limitEditText)).setText("2500");
        StubServer.setCardAuthorised(true);
        Checkout.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        String status = SignedIn.call("GET", "/mapp/v3/orders/" + CurrentOrder.Companion.getInstance().getId() + "/status", null);
        assertTrue(status, status.contains("\"antifraud_status\":\"approved\""));
        String order = SignedIn.call("GET", "/mapp/v3/orders/" + CurrentOrder.Companion.getInstance().getId(), null);
        assertTrue(order, order.contains("\"accepts_higher_value_capturing\":true") && order.contains("\"higher_value_limit\":25.0"));
    }

    @Test
    public void savedCardDeclined() throws Exception {
        LandeTiaActivity activity = payWithSavedCard();
        Checkout.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> dialogText().contains("Tentar novamente"), 15000);
        assertTrue(dialogText().contains("Pagamento não autorizado pela operadora do cartão"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** P7: an online debit type has no installments, so a saved card asks for its CVV, which goes to the card authoriser. */
    @Test
    public void savedDebitCardAsksCvv() throws Exception {
        Checkout.ready();
        LandeTiaActivity activity = Robolectric.buildActivity(LandeTiaActivity.class).setup().get();
        Screens.settleUntil(() -> activity.getViewModel().getPaymentTypeGroups().getValue() != null, 5000);
        activity.findViewById(R.id.onlinePaymentConstraint).performClick();
        View groups = Checkout.sheet(activity, "Payments Bottom Sheet");
        Checkout.row(groups, "Pagar pelo app").performClick();
        Screens.settle(200);
        Checkout.withText(groups, "CONTINUAR").performClick();
        View types = Checkout.sheet(activity, "Payment types bottom sheet");
        Checkout.row(types, "Débito pelo app").performClick();
        Screens.settle(200);
        Checkout.withText(types, "CONTINUAR").performClick();
        View cards = Checkout.sheet(activity, "Card payment bottom sheet");
        Screens.settleUntil(() -> Checkout.withText(cards, "•••• 1111") != null, 5000);
        Checkout.row(cards, "•••• 1111").performClick();
        Screens.settle(200);
        Checkout.withText(cards, "CONTINUAR").performClick();
        View cvv = Checkout.sheet(activity, "CVV BOTTOM SHEET");
        assertNull(Checkout.withText(cvv, "CONFIRMAR"));
        ((EditText) cvv.findViewById(R.id.cvvEditText)).setText("321");
        Screens.settleUntil(() -> Checkout.withText(cvv, "CONFIRMAR") != null, 5000);
        Checkout.withText(cvv, "CONFIRMAR").performClick();
        Screens.settle(300);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("**** **** **** 1111"));
        StubServer.setCardAuthorised(true);
        Checkout.withText(activity.getWindow().getDecorView(), "FINALIZAR PEDIDO").performClick();
        Screens.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
        assertEquals(ConfirmationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String sent = AppTestRunner.startServer().authorisations();
        assertTrue(sent, sent.contains("\"card_id\":\"card_local_1\"") && sent.contains("\"cvv\":\"321\""));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join("|", Screens.texts(dialog.getWindow().getDecorView()));
    }

    /** The payment screen with the online credit type, the saved card •••• 1111 and 1x chosen. */
    private static LandeTiaActivity payWithSavedCard() throws Exception {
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
        Checkout.row(cards, "•••• 1111").performClick();
        Screens.settle(200);
        Checkout.withText(cards, "CONTINUAR").performClick();
        View installments = Checkout.sheet(activity, "Bottom sheet");
        Checkout.row(installments, "1x").performClick();
        Screens.settle(200);
        Checkout.withText(installments, "Confirmar").performClick();
        Screens.settle(300);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("**** **** **** 1111 | 1x"));
        return activity;
    }
}

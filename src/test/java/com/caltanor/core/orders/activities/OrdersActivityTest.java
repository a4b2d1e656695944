/*
 * Tests the order history screen. One test reads the seeded order for a signed-in customer.
 * Another starts signed out and goes through phone sign-in and the customer details dialog, then
 * expects the list to fill. It also checks that the customer dialog is not left showing a second
 * time. The third test delivers an order on the stub server and presses its rate button. It then
 * answers the questionnaire pages and checks that the server marks the order as rated.
 */
package com.caltanor.core.orders.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CustomReviewDialog;
import caltanor.fgl.com.maerainha.R;
import per.wsj.library.AndRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** O1: the order history shows the stub's orders of customer 1; O10: its rate button. */
@RunWith(AppTestRunner.class)
public class OrdersActivityTest {

    @Test
    public void showsTheCustomersOrders() throws Exception {
        SignedIn.customer1();

        OrdersActivity screen = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.ordersRecyclerView);
        // The list's adapter and rows arrive asynchronously, so the test waits until at least one
        // row exists before scrolling.
        Screens.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        // Orders placed by other tests come first: the seeded order 1000 is the last row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Rows are bound only when on screen, so the text is searched again after the scroll has
        // settled.
        Screens.settleUntil(() -> Screens.texts(root).contains("Pedido Nº 1000"), 5000);

        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("Pedido Nº 1000"));
    }

    /** O1 signed out: the history asks to sign in (phone, then the customer dialog, once), then lists the customer's orders. */
    @Test
    public void signedOutAsksToSignInThenLists() throws Exception {
        // Signing out first makes the screen start in its signed-in-required state, whatever
        // earlier tests left behind.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class).setup();
        OrdersActivity screen = controller.get();
        // Pausing and stopping the screen before sign-in, then starting and resuming it
        // afterwards, mimics leaving the history for the sign-in flow and coming back to it.
        controller.pause().stop();
        SignedIn.signIn(screen, "11987654321");
        controller.start().resume();
        // The customer dialog is submitted once with CPF, name, e-mail, phone and birth date. The
        // loop below then checks that no other customer dialog is still showing.
        SignedIn.submit(SignedIn.customerDialog(), "52998224725", "Maria Souza", "maria.souza@example.com", "11987654321", "15041990");
        RecyclerView list = screen.findViewById(R.id.ordersRecyclerView);
        Screens.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);

        assertTrue(list.getAdapter().getItemCount() > 0);
        // Every dialog shown during the test is checked: a second customer dialog still on screen
        // would mean the details were asked for twice.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("asked to sign in twice", shown instanceof customer.dialog.CustomerInfoDialog && shown.isShowing());
        }
    }

    /** O10 (and O1's rate button): a delivered order's rate button opens its market's questionnaire; the answers are sent. */
    @Test
    public void rateButtonSendsTheQuestionnaireAnswers() throws Exception {
        int id = OrderDetailActivityTest.place("1", 11, 4);
        // Only a delivered order gets a rate button, so the stub server delivers the new order
        // before the history opens.
        AppTestRunner.startServer().deliverOrder(id);
        OrdersActivity screen = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View list = screen.findViewById(R.id.ordersRecyclerView);
        Screens.settleUntil(() -> list.findViewById(R.id.rateOrderButton) != null, 5000);
        list.findViewById(R.id.rateOrderButton).performClick();
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomReviewDialog, 5000);
        CustomReviewDialog dialog = (CustomReviewDialog) ShadowDialog.getLatestDialog();
        View pages = dialog.findViewById(R.id.view_pager);

        // The questionnaire's pages are filled in asynchronously, so each control is awaited
        // before use. First comes a rating bar, set to 4, then a radio answer, and each is
        // followed by continue.
        Screens.settleUntil(() -> Screens.first(pages, AndRatingBar.class) != null, 3000);
        Screens.first(pages, AndRatingBar.class).setRating(4);
        dialog.findViewById(R.id.continue_button).performClick();
        Screens.settleUntil(() -> Screens.first(pages, RadioButton.class) != null && Screens.first(pages, RadioButton.class).isShown(), 3000);
        Screens.first(pages, RadioButton.class).setChecked(true);
        dialog.findViewById(R.id.continue_button).performClick();
        // The last continue sends the answers. The order's "rated" flag on the server turning true
        // shows that they arrived.
        Screens.settleUntil(() -> OrderDetailActivityTest.order(id).get("rated").getAsBoolean(), 5000);

        assertTrue(OrderDetailActivityTest.order(id).get("rated").getAsBoolean());
    }
}

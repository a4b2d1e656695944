/*
 * Checks the saved-cards screen for a signed-in customer. One card is saved on the test server
 * before the screen opens, and the list must show it beside the card already shown. Removing it
 * through its row's popup menu must then drop it from the list and from the server's card list.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** P6: the saved cards are listed and one is removed. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsActivityTest {

    @Test
    public void listsTheSavedCardsAndRemovesOne() throws Exception {
        SignedIn.customer1();
        AppTestRunner.startServer().saveCard(
                "{\"id\":\"card_test_4444\",\"customer_id\":1,\"market_id\":\"1\",\"brand\":\"Mastercard\",\"last_four_digits\":\"4444\",\"type\":\"debit\"}");
        CardsActivity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cardListRecyclerView);
        // The list fills asynchronously, so the test waits for the new card's digits before
        // comparing the joined texts.
        Screens.settleUntil(() -> String.join("|", Screens.texts(list)).contains("4444"), 5000);
        String shown = String.join("|", Screens.texts(list));
        // Joining the row texts with '|' keeps their order, so 'Cartão de Débito|•••• 4444' checks
        // that the debit label comes directly before the new card's number.
        assertTrue(shown, shown.contains("•••• 1111") && shown.contains("Cartão de Débito|•••• 4444"));

        Screens.row(list, "•••• 4444").findViewById(R.id.menuImageButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item is reached by R.string.remove used as its item id, so the screen must add
        // the item under that id.
        menu.getMenu().performIdentifierAction(R.string.remove, 0);
        Screens.settleUntil(() -> !String.join("|", Screens.texts(list)).contains("4444"), 5000);
        shown = String.join("|", Screens.texts(list));
        assertTrue(shown.contains("1111"));
        assertFalse(shown.contains("4444"));
        // The server is checked as well, so a removal that only changed the list still fails the
        // test.
        assertFalse(SignedIn.call("GET", "/mapp/v2/cards?customer_id=1&market_id=1", null).contains("card_test_4444"));
    }
}

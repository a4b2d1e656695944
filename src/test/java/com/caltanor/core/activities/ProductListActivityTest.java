/*
 * Checks that the lists screen shows customer 1's lists at market 1 and that deleting one after
 * confirmation removes it from both the screen and the server. The test first saves a "Churrasco"
 * list through the API, next to the seeded "Compras do mês". It deletes that list through its
 * row's delete button and the alert's positive button, then checks that "Compras do mês" is still
 * shown.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** L1: the lists screen shows the stub's lists of market 1 for customer 1; one is deleted after confirmation. */
@RunWith(AppTestRunner.class)
public class ProductListActivityTest {

    @Test
    public void listsTheCustomersListsAndDeletesOneAfterConfirmation() throws Exception {
        SignedIn.customer1();
        // The list is created before the screen is built, so the screen's first load includes it.
        SignedIn.call("POST", "/mapp/v2/caltanor_market_lists/save", "{\"name\":\"Churrasco\",\"market_id\":\"1\",\"customer_id\":1}");

        ProductListActivity screen = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Rows arrive after setup, so the test waits for the new list's name before checking both
        // names.
        Screens.settleUntil(() -> Screens.texts(root).contains("Churrasco"), 5000);
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(java.util.Arrays.asList("Compras do mês", "Churrasco")));

        RecyclerView rows = screen.findViewById(R.id.productListsRecyclerView);
        // Rows are matched by text rather than position, because the order of the two lists is not
        // fixed here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains("Churrasco")) {
                rows.getChildAt(i).findViewById(R.id.deleteButton).performClick();
            }
        }
        AlertDialog confirm = Screens.latestAlert();
        // Nothing is deleted until the confirmation is accepted.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settleUntil(() -> !Screens.texts(root).contains("Churrasco"), 5000);

        assertFalse(Screens.texts(root).contains("Churrasco"));
        assertTrue(Screens.texts(root).contains("Compras do mês"));
        // Queries the server for the same customer and market, so a row hidden only on screen
        // would fail the test.
        assertFalse(SignedIn.call("GET", "/mapp/v2/caltanor_market_lists?customer_id=1&market_id=1", null).contains("Churrasco"));
    }
}

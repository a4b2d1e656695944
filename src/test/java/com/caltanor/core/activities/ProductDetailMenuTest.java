/*
 * Exercises two items of the product detail screen's menu for one coffee product built from the
 * COFFEE JSON. The tests send the menu item straight to a MultiListener, because the popup itself
 * cannot be clicked in Robolectric. The first test adds the product to the first list offered and
 * confirms that the server's list 1 now holds 2003, then removes it again so list 1 is as before.
 * The second test puts one coffee in the cart first and saves a preference note through the
 * alert's text field. After each test the cart is emptied.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

/** C8: from the detail menu the product goes into one of the customer's lists, or gets a preference note. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailMenuTest {

    @After
    public void signedOutWithAnEmptyCart() {
        Cart.getInstance().clearCart();
    }

    /**
     * Id 2003 is the same id used for the Mix and searched for in list 1.
     */
    private static final String COFFEE = "{\"id\":2003,\"description\":\"Café Torrado e Moído 500g\",\"price\":18.9,\"stock\":60}";

    /**
     * Opens the detail screen on a one-product Mix at position 0 with the default category, then
     * settles 500 so that loading finishes before the menu is used.
     */
    private static ProductDetailActivity coffeeDetail() {
        Product coffee = new Gson().fromJson(COFFEE, Product.class);
        Intent intent = new Intent(CoreApplication.Companion.getContext(), ProductDetailActivity.class)
                .putExtra("mix", new Mix(2003, List.of(coffee))).putExtra("position", 0).putExtra("category", Category.Companion.getDefault());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Screens.settle(500);
        return detail;
    }

    @Test
    public void addToListSavesTheProductInThePickedList() throws Exception {
        SignedIn.customer1();
        ProductDetailActivity detail = coffeeDetail();

        // Opens the popup so that showMenu sets up its listener. The item is then sent directly,
        // as the next comment says.
        detail.showMenu(detail.getWindow().getDecorView());
        // The menu is androidx's PopupMenu (no shadow): its item goes to the listener showMenu sets.
        new app.listeners3.MultiListener(detail, 14).onMenuItemClick(new RoboMenuItem(R.string.addLista));
        // The choice of lists is an AlertDialog that appears after the lists are fetched, so the
        // test waits for one that is showing.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        AlertDialog lists = Screens.latestAlert();
        // Prints the offered list names, so a failure of the next click can be traced.
        System.out.println("Lists offered: " + Screens.texts(lists.getListView()));
        // The first entry is taken to be list 1, which the next wait checks for 2003.
        shadowOf(lists.getListView()).performItemClick(0);
        Screens.settleUntil(() -> list1().contains("2003"), 5000);
        assertTrue(list1().contains("2003"));
        // Takes 2003 back out of list 1, so later tests start from the list as it was seeded.
        SignedIn.call("POST", "/mapp/v2/caltanor_market_lists/save",
                "{\"id\":1,\"market_id\":\"1\",\"customer_id\":1,\"products_to_remove\":[{\"product_id\":2003}]}");
    }

    @Test
    public void aPreferenceNoteIsKeptForAProductInTheCart() {
        Product coffee = new Gson().fromJson(COFFEE, Product.class);
        // The coffee is added to the cart first, because the note is kept with the product's cart
        // entry and read back by getPreferenceValue.
        Cart.getInstance().changeProductAmount(coffee, 1, false, null, null, null);
        ProductDetailActivity detail = coffeeDetail();
        new app.listeners3.MultiListener(detail, 14).onMenuItemClick(new RoboMenuItem(R.string.addPref));
        AlertDialog note = Screens.latestAlert();
        // The note's input is the first EditText found in the dialog's views.
        Screens.first(note.getWindow().getDecorView(), EditText.class).setText("moagem fina");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        assertEquals("moagem fina", Cart.getInstance().getPreferenceValue(coffee));
    }

    /**
     * Returns the server's list 1 as raw JSON text, and turns any failure into an
     * IllegalStateException so the wait condition can call it.
     */
    private static String list1() {
        try {
            return SignedIn.call("GET", "/mapp/v2/caltanor_market_lists/1", null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Puts two products straight into the shared Cart singleton and opens the cart screen to check
 * that it shows their names and their subtotal. The cart is emptied after each test so its items
 * do not carry over to other tests that use the same singleton.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertTrue;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testsupport.AppTestRunner;
import testsupport.Screens;

/** K1: the cart screen lists the items in the cart and their subtotal. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartActivityTest {

    @After
    public void emptyTheCart() {
        Cart.getInstance().clearCart();
    }

    @Test
    public void showsTheItemsAndTheSubtotal() throws Exception {
        Gson gson = new Gson();
        Cart cart = Cart.getInstance();
        // Cleared here too, because the singleton may still hold items left by a test that ran
        // earlier.
        cart.clearCart();
        // The products are built from JSON with Gson instead of being fetched, so their price
        // fields alone set the totals.
        cart.changeProductAmount(gson.fromJson("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80}",
                Product.class), 2, false, null, null, null);
        cart.changeProductAmount(gson.fromJson("{\"id\":2003,\"description\":\"Café Torrado e Moído 500g\",\"price\":18.9,\"stock\":60}",
                Product.class), 1, false, null, null, null);

        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        Screens.settle(500);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        System.out.println("Cart shows: " + texts);
        assertTrue(texts.contains("Arroz Branco Tipo 1 5kg"));
        assertTrue(texts.contains("Café Torrado e Moído 500g"));
        // The expected subtotal is 2 × 24.9 + 1 × 18.9 = 68.70, shown with a decimal comma; the
        // joined text is searched because the value may sit inside a longer label.
        assertTrue(String.join("|", texts).contains("68,70"));
    }
}

/*
 * Tests that opening the catalog renews the cart against market 1's prices. The cart is seeded
 * with two products at test-set prices, one of which the market does not sell. After
 * ProductsActivity opens, the test waits until the unknown product is gone. It then checks the new
 * price, the kept amount and the toast that reports the renewal.
 */
package com.caltanor.core.products.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** K6: opening the catalog renews the cart's prices from the market, keeping amounts and dropping items it no longer has. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartRenewalTest {

    @After
    public void leaveNoMethodAndAnEmptyCart() {
        CurrentOrder.getInstance().setDeliveryMethod(null);
        // Cart is a shared instance, so it is emptied after the test to keep its items out of
        // other tests.
        Cart.getInstance().clearCart();
    }

    @Test
    public void openingTheCatalogRenewsTheCartPrices() {
        Catalog.marketOneScheduled();
        Cart cart = Cart.getInstance();
        // The cart is emptied first, so only the two products below take part.
        cart.clearCart();
        Gson gson = new Gson();
        // Product 2003 goes in at 15.0 with 3 units; the renewal should replace the price with the
        // market's 18.9 and keep the 3.
        cart.changeProductAmount(gson.fromJson("{\"id\":2003,\"description\":\"Café Torrado e Moído 500g\",\"price\":15.0,\"stock\":60}", Product.class), 3, false, null, null, null);
        // Product 9999 is not in the market's catalog, so the renewal is expected to drop it.
        cart.changeProductAmount(gson.fromJson("{\"id\":9999,\"description\":\"Item retirado\",\"price\":5.0,\"stock\":60}", Product.class), 1, false, null, null, null);

        Robolectric.buildActivity(ProductsActivity.class).setup();
        // Dropping 9999 is the visible sign that the renewal finished; the wait lasts up to 8000
        // ms.
        Screens.settleUntil(() -> cart.getProductById(9999) == null, 8000);

        assertNull(cart.getProductById(9999));
        assertEquals(18.9, cart.getProductById(2003).getPrice(), 0.001);
        assertEquals(3, cart.getAmountInCart(cart.getProductById(2003)));
        // The toast confirms that the renewal reached its end.
        assertEquals("Seu carrinho está pronto, vamos às compras!", ShadowToast.getTextOfLatestToast());
    }
}

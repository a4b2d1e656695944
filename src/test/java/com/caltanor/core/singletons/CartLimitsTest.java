/*
 * Tests how the cart enforces the delivery method's limits and each product's stock. The test sets
 * a method allowing 4 items and 2 distinct products, then adds products through Cart.addProduct
 * with the application context. After each refused step it checks the resulting count and the
 * toast text. The closing steps ask for direct amounts and decrement a product, checking the
 * totals that result.
 */
package com.caltanor.core.singletons;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.products.model.Product;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestRunner;

/** K2: the delivery method's item and distinct-item limits and the product's stock bound the cart. */
@RunWith(AppTestRunner.class)
public class CartLimitsTest {

    /**
     * Builds a product from JSON with the given id and stock, priced at 2.5, so that only stock
     * and limits vary.
     */
    private static Product product(int id, int stock) {
        return new Gson().fromJson("{\"id\":" + id + ",\"description\":\"Item " + id + "\",\"price\":2.5,\"stock\":"
                + stock + "}", Product.class);
    }

    private static void add(Product product, Context context) {
        // A context is passed so that refusals can show toasts, which the test then reads.
        Cart.addProduct(Cart.getInstance(), product, context, null, null, null, null, 0x78);
    }

    @After
    public void leaveNoLimits() {
        CurrentOrder.getInstance().setDeliveryMethod(null);
        Cart.getInstance().clearCart();
    }

    @Test
    public void limitsAndStockBoundTheCart() {
        Context context = RuntimeEnvironment.getApplication();
        // At most 4 units in all and at most 2 different products.
        CurrentOrder.getInstance().setDeliveryMethod(new Gson().fromJson(
                "{\"id\":1,\"max_items_amount\":4,\"max_distinct_items_amount\":2}", DeliveryMethod.class));
        Cart cart = Cart.getInstance();
        cart.clearCart();
        // Product a has stock 2, so it hits its own limit first; product b has stock 10 and runs
        // into the cart limits instead.
        Product a = product(1, 2);
        Product b = product(2, 10);

        // Three adds of a with stock 2: the third is refused, leaving 2 and the stock toast.
        add(a, context);
        add(a, context);
        add(a, context);
        assertEquals(2, cart.getAmountInCart(a));
        assertEquals("Você já adicionou toda a quantidade disponível deste produto.", ShadowToast.getTextOfLatestToast());

        // b makes 2 distinct products, so product 3 is refused and the count stays 2.
        add(b, context);
        add(product(3, 10), context);
        assertEquals(2, cart.getDistinctCount());
        assertEquals("Limite de 2 produtos diferentes no carrinho atingido.", ShadowToast.getTextOfLatestToast());

        // The cart holds a 2 and b 1, for a total of 3; the first add of b reaches 4 and the
        // second is refused by the item limit.
        add(b, context);
        add(b, context);
        assertEquals(4, cart.getTotalAmount());
        assertEquals("Limite de 4 itens no carrinho atingido.", ShadowToast.getTextOfLatestToast());

        // Asking for 3 of b would give 2 + 3 = 5, above 4, so b stays at 2.
        cart.changeProductAmount(b, 3, true, context, null, null);
        assertEquals(2, cart.getAmountInCart(b));
        // b at 1 gives a total of 3; decrementing a to 1 leaves 2.
        cart.changeProductAmount(b, 1, true, context, null, null);
        Cart.decrementProduct(cart, a);
        assertEquals(2, cart.getTotalAmount());
    }
}

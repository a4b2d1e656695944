/*
 * Tests the catalog home of market 1 and the product detail screens it leads to, against the stub
 * server. Each test starts with market 1 loaded, the tutorial seen, scheduled delivery chosen and
 * an empty cart. openCatalog opens ProductsActivity and waits for the rice row, which later steps
 * find by its text. The tests tap that row's plus button or the row itself, follow a deep link to
 * market 2, and open the second detail screen at a given position. Teardown restores market 1 as
 * the stored current market and clears the cache, because the deep-link test switches to market 2.
 */
package com.caltanor.core.products.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.crm.BrandMarketCache;
import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;
import testsupport.SignedIn;

/** C1, C5, C6: the catalog home of market 1 shows the stub's offers; a row adds to the cart and opens the detail, with its promotion. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsActivityTest {
    /**
     * The rice description serves as the sign that the offers loaded and as the key for finding
     * its row on screen.
     */
    private static final String RICE = "Arroz Branco Tipo 1 5kg";

    /** Market 1 and its scheduled delivery (method 11) chosen, as the address screen leaves them. */
    @Before
    public void chooseMarketOne() {
        // Method 11 carries limits of 100 items and 60 distinct items, well above anything these
        // tests add.
        CurrentOrder.getInstance().setDeliveryMethod(new Gson().fromJson(
                "{\"id\":11,\"display_name\":\"Entrega agendada\",\"max_items_amount\":100,\"max_distinct_items_amount\":60}",
                DeliveryMethod.class));
        Cart.getInstance().clearCart();
        // Fails the setup if market 1 did not reach BrandMarketCache within the wait of
        // Catalog.loadMarketOne.
        assertTrue(Catalog.marketOne());
    }

    @After
    public void leaveNoMethodAndAnEmptyCart() throws Exception {
        CurrentOrder.getInstance().setDeliveryMethod(null);
        Cart.getInstance().clearCart();
        // The deep-link test stores market 2 as the current market, so market 1 is read from the
        // server again and stored.
        CoreApplication.getDatabase().putString("CURRENT_MARKET_V20", SignedIn.call("GET", "/mapp/v2/markets/1", null));
        // Clears the cached market, so the next test reloads it instead of reusing market 2.
        BrandMarketCache.market = null;
    }

    private static ProductsActivity openCatalog() {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        // Waits up to 8000 ms for the rice description to appear among the screen's texts.
        Screens.settleUntil(() -> Screens.texts(products.getWindow().getDecorView()).contains(RICE), 8000);
        return products;
    }

    @Test
    public void showsTheOffersOfTheChosenMarket() {
        ProductsActivity products = openCatalog();
        System.out.println("Screen shows: " + Screens.texts(products.getWindow().getDecorView()));
        assertTrue(Screens.texts(products.getWindow().getDecorView()).contains(RICE));
    }

    @Test
    public void plusOnARowAddsTheProductToTheCart() {
        ProductsActivity products = openCatalog();
        View rice = Screens.row(products.getWindow().getDecorView(), RICE);
        // The first tap adds one unit; the 300 ms settle lets the row update.
        Screens.withText(rice, "+").performClick();
        Screens.settle(300);
        // The row is looked up again rather than reused, because the list may have rebound the row
        // after the first add.
        Screens.withText(Screens.row(products.getWindow().getDecorView(), RICE), "+").performClick();
        Screens.settle(300);
        // Two taps give a total of 2, all of rice as the only product.
        assertEquals(2, Cart.getInstance().getTotalAmount());
        assertEquals(RICE, Cart.getInstance().getProducts().get(0).getDescription());
        System.out.println("After adding: " + Screens.texts(Screens.row(products.getWindow().getDecorView(), RICE)));
    }

    @Test
    public void tappingAProductOpensItsDetail() {
        ProductsActivity products = openCatalog();
        Screens.row(products.getWindow().getDecorView(), RICE).performClick();
        // The row tap is expected to start ProductDetailActivity; the shadow application records
        // the intent it started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from that same intent, so it shows the tapped product.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        Screens.settle(1500);
        System.out.println("Detail shows: " + Screens.texts(detail.getWindow().getDecorView()));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains(RICE));
        ((TabLayout) detail.findViewById(R.id.infoTabLayout)).getTabAt(1).select();
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains(
                "Promoção: Na compra de 3 Arroz Branco Tipo 1 5kg, leve 1 Feijão Carioca 1kg por R$ 4,99"));
    }

    /** C6: a deep link to market 2 with market 1's cart not empty warns first; going on switches market and shows the product. */
    @Test
    public void deepLinkToAnotherMarketWarnsThenSwitches() {
        // One rice unit from market 1 leaves the cart not empty, which is the condition for the
        // warning.
        Cart.getInstance().changeProductAmount(new Gson().fromJson(
                "{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80}", Product.class), 1, false, null, null, null);
        // The extras make ProductDetailActivity act as a deep link to a product of market 2, given
        // by its barcode.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("deeplink_market_id", "2").putExtra("deeplink_barcode", "7891234560036");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, link).setup().get();
        Screens.settle(300);
        assertTrue(Screens.dialogText().contains("Este produto é de outro mercado."));
        // Taps the warning's button that goes on to market 2.
        Screens.withText(Screens.latestAlert().getWindow().getDecorView(), "Ir para o outro mercado").performClick();
        // The switch loads the other market and then the product, so the test waits up to 8000 ms
        // for the coffee.
        Screens.settleUntil(() -> Screens.texts(detail.getWindow().getDecorView()).contains("Café Torrado e Moído 500g"), 8000);
        System.out.println("After the switch: " + Screens.texts(detail.getWindow().getDecorView()));
        assertEquals("2", BrandMarketCache.getCurrentMarket().getId());
        // The switch must reach both the cache and the stored current market.
        assertTrue(CoreApplication.getDatabase().getString("CURRENT_MARKET_V20").contains("\"id\":\"2\""));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Café Torrado e Moído 500g"));
        // Market 1's rice must not stay in the cart after the switch.
        assertFalse(Cart.getInstance().getProducts().stream().anyMatch(p -> p.getId() == 2001));
    }

    /** C6: the second detail screen, opened at a mix's second product, shows that product. */
    @Test
    public void detailV2OpensAtTheGivenPosition() {
        Gson gson = new Gson();
        // A mix of two products; index 0 is the coffee and index 1 is the rice.
        List<Product> mix = List.of(gson.fromJson("{\"id\":2003,\"description\":\"Café Torrado e Moído 500g\",\"price\":18.9,\"stock\":60}", Product.class),
                gson.fromJson("{\"id\":2001,\"description\":\"Arroz Branco Tipo 1 5kg\",\"price\":24.9,\"stock\":80}", Product.class));
        // Position 1 asks the screen to open at the rice, the mix's second product.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivityV2.class)
                .putExtra("mix", new Mix(2003, mix)).putExtra("position", 1).putExtra("category", Category.Companion.getDefault());
        ProductDetailActivityV2 detail = Robolectric.buildActivity(ProductDetailActivityV2.class, intent).setup().get();
        Screens.settle(300);
        // The view pager's current page must match the position passed in the intent.
        assertEquals(1, detail.binding.viewPager.getCurrentItem());
    }
}

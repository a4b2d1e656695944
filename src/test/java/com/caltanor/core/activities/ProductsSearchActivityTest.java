/*
 * Drives the product search screen against market one's catalog: typing a known term must list the
 * matching item, and a term with no match must show the empty text and make the app send an
 * empty-search event. The event is read from the running stub server's store by reflection. Each
 * result arrives asynchronously, so every check first waits on its condition with a time limit and
 * only then asserts.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** C7: typed text lists the market's matching items; a search with no result shows so and sends the empty-search event. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsSearchActivityTest {

    @Before
    public void marketOne() {
        // Runs before each test so the search has market one's items to match against.
        Catalog.loadMarketOne();
    }

    @Test
    public void typedTextListsTheMatchingItems() {
        ProductsSearchActivity search = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
        search.binding.searchInput.setText("arroz");
        // Results come in asynchronously, so this waits up to 5000 ms for the row before the
        // assertion reads the list.
        Screens.settleUntil(() -> Screens.texts(search.binding.productsRecyclerView).contains("Arroz Branco Tipo 1 5kg"), 5000);
        System.out.println("Search shows: " + Screens.texts(search.binding.productsRecyclerView));
        assertTrue(Screens.texts(search.binding.productsRecyclerView).contains("Arroz Branco Tipo 1 5kg"));

        search.binding.searchInput.setText("xyzw");
        Screens.settleUntil(() -> search.binding.emptyTextView.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, search.binding.emptyTextView.getVisibility());
        // First waits for an event tagged emptysearch to reach the collector, then checks that the
        // stored events also hold the typed term.
        Screens.settleUntil(() -> collectorEvents().contains("emptysearch"), 3000);
        assertTrue(collectorEvents().contains("xyzw"));
    }

    /** The events the stub's collector kept (read by reflection: its Gson types live outside the sandbox). */
    private static String collectorEvents() {
        try {
            Object store = AppTestRunner.startServer().getStore();
            // Invokes the store's all("events") and turns the result into a String, so a null
            // result becomes "null" and the contains checks fail instead of throwing.
            return String.valueOf(store.getClass().getMethod("all", String.class).invoke(store, "events"));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside all, is rethrown
            // unchecked so the test fails at once.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Counts top-offers impression events in the stub server's collected events before and after the
 * offers home opens. Splitting with limit -1 yields the number of occurrences plus one, so a
 * larger count means a new impression arrived. It then checks that a recommendations request named
 * home was also collected.
 */
package app.catalog;

import static org.junit.Assert.assertTrue;

import com.caltanor.core.products.activities.ProductsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;
import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** E5: opening the offers home asks the collector for the "home" recommendations and reports the impression of the widget shown. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRecommendationsTest {

    @Test
    public void theOffersHomeLoadsTheHomeRecommendations() {
        assertTrue(Catalog.marketOne());
        StubServer server = AppTestRunner.startServer();
        String impression = "\"kind\":\"impression\",\"name\":\"top-offers\"";
        // Counting first lets the test pass even when earlier tests already left impressions in
        // the shared server.
        int before = server.collectedEvents().split(impression, -1).length;
        Robolectric.buildActivity(ProductsActivity.class).setup();
        Screens.settleUntil(() -> server.collectedEvents().split(impression, -1).length > before, 8000);

        String events = server.collectedEvents();
        assertTrue(events, events.split(impression, -1).length > before);
        assertTrue(events, events.contains("\"kind\":\"recommendations\",\"name\":\"home\""));
    }
}

/*
 * Tests the calls to the events collector and the recommendations service on the stub server. The
 * first test opens the catalog home and polls the server's collected events for the home view,
 * then checks them for the brand key and the sales channel. The second test calls
 * HomeRecommendationRequest directly with a callback that records each answer. It waits for the
 * mixes and then for the impression events that report them.
 */
package com.caltanor.core.products.activities;

import static org.junit.Assert.assertTrue;

import com.caltanor.core.singletons.CurrentOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppTestRunner;
import testsupport.Catalog;
import testsupport.Screens;

/** E5: opening the catalog home posts the home view event, with the brand's key and the market, to the events collector. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BehaviourEventsTest {

    @After
    public void noMethod() {
        // Catalog.marketOneScheduled sets a delivery method on the shared CurrentOrder, so it is
        // cleared for the next test.
        CurrentOrder.getInstance().setDeliveryMethod(null);
    }

    @Test
    public void homeViewReachesTheCollector() {
        Catalog.marketOneScheduled();

        Robolectric.buildActivity(ProductsActivity.class).setup();
        // Waits up to 8000 ms for a collected event whose name is home.
        Screens.settleUntil(() -> AppTestRunner.startServer().collectedEvents().contains("\"name\":\"home\""), 8000);

        String events = AppTestRunner.startServer().collectedEvents();
        assertTrue(events, events.contains("\"name\":\"home\""));
        // The brand's key and the market's sales channel must travel with the event.
        assertTrue(events, events.contains("local-impulse-key"));
        assertTrue(events, events.contains("salesChannel"));
    }
    /** E5: the home recommendations (HomeRecommendationRequest, given the home offers) come back as mixes, and their impressions are reported. */
    @Test
    public void homeRecommendationsComeBackAsMixes() {
        // The callback adds one entry per answer: the mixes on success, or null when an error came
        // back.
        java.util.List<java.util.List<com.caltanor.core.products.model.Mix>> result = new java.util.ArrayList<>();
        app.crm.ResultCallback callback = new app.crm.ResultCallback() {
            @Override
            public kotlin.Unit invoke(java.util.List<com.caltanor.core.products.model.Mix> mixes, String error) {
                // A null error means success; otherwise a null entry records the failure, so the
                // assertion below can tell it apart from no answer at all.
                result.add(error == null ? mixes : null);
                return kotlin.Unit.INSTANCE;
            }
        };
        // Starts the request for market "1" with an empty offers list.
        new app.crm.HomeRecommendationRequest("1", callback).invoke(new java.util.ArrayList<>(), null);
        Screens.settleUntil(() -> !result.isEmpty(), 8000);

        // Passes only if an answer came, it had no error and it held at least one mix.
        assertTrue(!result.isEmpty() && result.get(0) != null && !result.get(0).isEmpty());
        // The impressions are posted after the mixes return, so the test waits up to 3000 ms more
        // for the top-offers entry.
        Screens.settleUntil(() -> AppTestRunner.startServer().collectedEvents().contains("top-offers"), 3000);
        assertTrue(AppTestRunner.startServer().collectedEvents().contains("\"kind\":\"impression\""));
    }
}

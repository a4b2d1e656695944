/*
 * Drives the app's API facade from ServiceLocator against the stub server and checks what reaches
 * each callback. A market lookup by CEP must hand back a parsed list and no error. An unknown
 * market id must give an error message and no market. The calls answer asynchronously, so each
 * test stores the callback's arguments in AtomicReferences and settles the looper until the
 * callback has run before asserting.
 */
package app.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltanor.core.model.Market;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import services.ServiceLocator;
import testsupport.AppTestRunner;
import testsupport.Screens;

/** A call through the app's facade reaches the stubs/ server and its handler. */
@RunWith(AppTestRunner.class)
public class MarketApiFacadeTest {

    @Test
    public void marketsForACepArriveParsedOnTheMainThread() {
        AtomicReference<List<Market>> markets = new AtomicReference<>();
        // Starts as "not called" so that a callback that never runs leaves a non-null error and
        // fails the assertNull below.
        AtomicReference<String> error = new AtomicReference<>("not called");
        AtomicReference<Thread> thread = new AtomicReference<>();
        ServiceLocator.api().loadMarketsByNeighborhood(null, 1, "01001-000", (list, message) -> {
            markets.set(list);
            error.set(message);
            thread.set(Thread.currentThread());
            return Unit.INSTANCE;
        });
        Screens.settleUntil(() -> thread.get() != null, 5000);
        assertNull(error.get());
        // The thread recorded inside the callback must equal the test's own thread, so the answer
        // is handed back on that thread and not on a worker.
        assertEquals(Thread.currentThread(), thread.get());
        assertTrue(markets.get().size() >= 1);
        assertEquals("1", markets.get().get(0).getId());
    }

    @Test
    public void anErrorAnswerReachesTheErrorSide() {
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<Boolean> called = new AtomicReference<>(false);
        ServiceLocator.api().loadMarket(999999, (market, message) -> {
            called.set(true);
            assertNull(market);
            error.set(message);
            return Unit.INSTANCE;
        });
        Screens.settleUntil(called::get, 5000);
        assertNotNull(error.get());
    }
}

/*
 * Runs one delayed poll of the antifraud status: it bumps the shared RetryCounter, then asks the
 * API again with a fresh AntifraudStatusHandler, which may schedule the next task.
 */
package app.crm2;

import api.MarketApi;
import services.ServiceLocator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AntifraudRetryTask implements Runnable {
    public final int attempt;
    public final Function2 callback;

    public AntifraudRetryTask(int i, Function2 function2) {
        this.attempt = i;
        this.callback = function2;
    }

    @Override
    public final void run() {
        Function2 function2 = this.callback;
        Intrinsics.checkNotNullParameter(function2, "$callBack");
        // Incremented before the request so the handler sees the updated count when it decides
        // whether to poll again.
        RetryCounter.retryCount++;
        MarketApi api = ServiceLocator.api();
        int i = this.attempt;
        // The same int goes to the request and to the next handler unchanged.
        api.loadAntifraudStatus(i, new AntifraudStatusHandler(i, function2));
    }
}

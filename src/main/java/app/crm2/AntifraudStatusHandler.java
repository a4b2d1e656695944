/*
 * Decides what to do with one antifraud status reply. An error message goes straight to the
 * callback, and a final status is reported. A null or CREATED status schedules another
 * AntifraudRetryTask on the main looper. The handler and the task alternate until the status
 * changes or the shared RetryCounter hits its limit.
 */
package app.crm2;

import android.os.Handler;
import android.os.Looper;

import com.caltanor.core.enums.AntifraudStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AntifraudStatusHandler extends Lambda implements Function3 {
    public final Function2<String, AntifraudStatus, Unit> callback;
    public final int retryCount;

    public AntifraudStatusHandler(int i, Function2 function2) {
        super(3);
        this.callback = function2;
        this.retryCount = i;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AntifraudStatus antifraudStatus = (AntifraudStatus) o;
        Function2<String, AntifraudStatus, Unit> function2 = this.callback;
        // A failed status request reports its message instead of a status.
        String error = (String) o2;
        if (error != null) {
            function2.invoke(error, null);
            return Unit.INSTANCE;
        }
        // A null status counts the same as CREATED: both mean the check is still pending.
        boolean z = true;
        if (antifraudStatus != null && antifraudStatus != AntifraudStatus.CREATED) {
            z = false;
        }
        if (z) {
            // Polls again every 3 seconds until the retry counter reaches 50.
            if (RetryCounter.retryCount != 50) {
                new Handler(Looper.getMainLooper()).postDelayed(new AntifraudRetryTask(this.retryCount, function2), 3000L);
                return Unit.INSTANCE;
            }
            // When the polls run out, a pending check is reported as IN_ANALYSIS. Starting from
            // the counter's initial 1, this happens after 49 retries, at least 147 seconds of
            // delays.
            antifraudStatus = AntifraudStatus.IN_ANALYSIS;
        }
        function2.invoke(null, antifraudStatus);
        return Unit.INSTANCE;
    }
}

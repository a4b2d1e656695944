package app.syvenix.api;

import app.api.service.OperatingDaysCallback;

import com.caltanor.core.model.OperatingDay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Answers with the market's delivery times ({operating_days, message}) from the bundled mock
 * operating_times.json, read by OperatingDaysCallback of app.api.service.
 */
public final class MockOperatingTimesCallback extends MockReply {
    public MockOperatingTimesCallback(Function3<? super List<OperatingDay>, ? super String, ? super String, Unit> callback) {
        super(new OperatingDaysCallback(callback));
    }
}

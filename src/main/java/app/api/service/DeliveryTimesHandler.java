package app.api.service;

import com.caltanor.core.model.OperatingTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/next_available_times: the next time slots still open for the delivery
 * method. The callback gets (list, null), or (null, message) on failure.
 */
public final class DeliveryTimesHandler extends ListReply<OperatingTime> {
    public DeliveryTimesHandler(Function2<? super List<OperatingTime>, ? super String, Unit> callback) {
        super(callback, OperatingTime.class);
    }
}

package app.api.service;

import com.caltanor.core.model.SimplifiedMarket;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/drivethru_markets: the brand's drive-thru stores (id, name, address). The
 * callback gets (list, null), or (null, message) on failure.
 */
public final class DriveThruCallback extends ListReply<SimplifiedMarket> {
    public DriveThruCallback(Function2<? super List<SimplifiedMarket>, ? super String, Unit> callback) {
        super(callback, SimplifiedMarket.class);
    }
}

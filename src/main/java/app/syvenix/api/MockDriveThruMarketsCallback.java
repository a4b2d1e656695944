package app.syvenix.api;

import app.api.service.DriveThruCallback;

import com.caltanor.core.model.SimplifiedMarket;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Answers with the brand's drive-thru stores from the bundled mock drivethru_markets.json, read
 * by DriveThruCallback of app.api.service.
 */
public final class MockDriveThruMarketsCallback extends MockReply {
    public MockDriveThruMarketsCallback(Function2<? super List<SimplifiedMarket>, ? super String, Unit> callback) {
        super(new DriveThruCallback(callback));
    }
}

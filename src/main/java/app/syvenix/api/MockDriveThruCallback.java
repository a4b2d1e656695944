package app.syvenix.api;

import app.api.service.DriveThruCallback;

import marketlist.DriveThruListener;

/**
 * Answers with the brand's drive-thru stores from the bundled mock drivethru_markets.json, read
 * by DriveThruCallback of app.api.service.
 */
public final class MockDriveThruCallback extends MockReply {
    public MockDriveThruCallback(DriveThruListener listener) {
        super(new DriveThruCallback(listener));
    }
}

package app.syvenix.api;

import app.api.service.BannersHandler;

import catalog.BannersListener;

/**
 * Answers with the market's banners from the bundled mock banners.json, read by BannersHandler
 * of app.api.service.
 */
public final class MockBannersCallback extends MockReply {
    public MockBannersCallback(BannersListener listener) {
        super(new BannersHandler(listener));
    }
}

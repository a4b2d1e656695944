package app.syvenix.api;

import app.api.service.FlipbookHandler;

import leaflets.FlipbooksListener;

/**
 * Answers with the market's leaflets from the bundled mock flipbooks.json, read by
 * FlipbookHandler of app.api.service.
 */
public final class MockFlipbooksCallback extends MockReply {
    public MockFlipbooksCallback(FlipbooksListener listener) {
        super(new FlipbookHandler(listener));
    }
}

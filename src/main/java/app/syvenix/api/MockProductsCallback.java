package app.syvenix.api;

import app.api.service.CartItemsHandler;

/**
 * Answers with the mixes of a catalog section from the bundled mock products.json, read by
 * CartItemsHandler of app.api.service.
 */
public final class MockProductsCallback extends MockReply {
    public MockProductsCallback(ResultCallback callback) {
        super(new CartItemsHandler(callback));
    }
}

package app.syvenix.api;

import app.api.service.BrandCategoriesHandler;

/**
 * Answers with the catalog's categories from the bundled mock categories.json, read by
 * BrandCategoriesHandler of app.api.service.
 */
public final class MockCategoriesCallback extends MockReply {
    public MockCategoriesCallback(CategoriesResultListener listener) {
        super(new BrandCategoriesHandler(listener));
    }
}

package app.syvenix.api;

import app.api.service.BrandSubcategoriesHandler;

import catalog.SubcategoriesListener;

/**
 * Answers with the subcategories of a category from the bundled mock subcategories.json, read
 * by BrandSubcategoriesHandler of app.api.service.
 */
public final class MockSubcategoriesCallback extends MockReply {
    public MockSubcategoriesCallback(SubcategoriesListener listener) {
        super(new BrandSubcategoriesHandler(listener));
    }
}

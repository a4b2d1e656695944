package store;

import java.util.ArrayList;

import app.crm.CartViewEvent;

/**
 * The V2 cart's products for the brand's recommendation service: applyCrmRules reports the cart
 * view (CartViewEvent) with their ids.
 */
public final class ProductResultV2 {
    public final ArrayList products;

    public ProductResultV2(ArrayList products) {
        this.products = products;
    }

    public final void applyCrmRules() {
        new CartViewEvent(this.products).invoke();
    }
}

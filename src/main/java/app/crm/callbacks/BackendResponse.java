package app.crm.callbacks;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import kotlin.Unit;

/**
 * A store offer's card on the club offers screen puts its product in the cart.
 */
public final class BackendResponse extends OfferClickCallback {
    public final ClubOffersFragment fragment;

    public BackendResponse(ClubOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Product product) {
        // Mask 60: origin, recommendations and the added callback take their defaults.
        Cart.addProduct(Cart.Companion.getInstance(), product, fragment.requireContext(), null, null, null, null, 60);
        return Unit.INSTANCE;
    }
}

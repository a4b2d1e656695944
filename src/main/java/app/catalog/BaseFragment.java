package app.catalog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.CategoryViewModel;

import base.BaseActivity;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

/**
 * Parent of the catalog's product fragments: the category state shared with the host screen, and
 * adding a product to the cart from the list.
 */
public abstract class BaseFragment extends app.crm.BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The host activity's view model, so the fragment and the screen see the same category.
     */
    public final CategoryViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(CategoryViewModel.class);
    }

    /**
     * Adds one unit with no origin, then lets the host screen redraw its cart badge.
     */
    public final void addToCart(Product product) {
        FragmentActivity activity = requireActivity();
        Cart.addProduct(Cart.Companion.getInstance(), product, activity, null, null, null, () -> {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).onCartChanged();
            }
            return kotlin.Unit.INSTANCE;
        }, 0x38);
    }
}

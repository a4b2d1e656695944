package app.catalog;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.crm2.AnalyticsLogger;

import app.viewmodel.CategoryViewModel;

import base.BaseActivity;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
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
            refreshItems();
            return kotlin.Unit.INSTANCE;
        }, 0x38);
    }

    /**
     * The catalog state the section fragments draw: rows, loading, display mode, banners and the
     * capture-up request. It is the host screen's view model.
     */
    public final CategoryViewModel mixRepository() {
        return getViewModel();
    }

    /**
     * A tap on a product of a row opens its detail, paged over the products of its mix; brand 349
     * has its own detail screen.
     */
    public final void onMixClick(Mix mix, int position) {
        Category category = getViewModel().getCategory().getValue();
        Class<?> detail = AppEnvironment.Companion.getInstance().appConfig.brandId == 349 ? ProductDetailActivityV2.class : ProductDetailActivity.class;
        Intent intent = new Intent(requireActivity(), detail);
        intent.putExtra("mix", mix);
        intent.putExtra("position", position);
        intent.putExtra("category", category != null ? category : Category.Companion.getDefault());
        startActivity(intent);
    }

    /** The row adapters' name for onMixClick. */
    public final void updateMixQuantity(Mix mix, int position) {
        onMixClick(mix, position);
    }

    /** The add button of a product: one more unit in the cart. */
    public final void onProductClick(Product product) {
        addToCart(product);
        AnalyticsLogger.logAddToCart(requireActivity(), product);
    }

    /** The minus button of a product. */
    public final void onProductAction(Product product) {
        selectProduct(product);
    }

    /**
     * Takes one unit of the product out of the cart (the last unit removes it), then redraws the
     * cart button and the rows.
     */
    public final void selectProduct(Product product) {
        Cart.decrementProduct(Cart.Companion.getInstance(), product);
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onCartChanged();
        }
        refreshItems();
    }

    /** Redraws the rows, for example after the cart changed; each fragment knows its list. */
    public void refreshItems() {
        refreshProducts();
    }

    public void refreshProducts() {
    }

    /** The name the banner and flipbook actions use for startActivity. */
    public final void f0(Intent intent) {
        startActivity(intent);
    }
}

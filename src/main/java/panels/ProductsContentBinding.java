package panels;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the catalog screen's content (the content part of products_activity): the section fragment
 * container and the cart button with the cart total.
 */
public final class ProductsContentBinding {
    public final ConstraintLayout root;
    public final Button cartButton;
    public final FragmentContainerView fragmentContainer;

    public ProductsContentBinding(ConstraintLayout root, Button cartButton, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.cartButton = cartButton;
        this.fragmentContainer = fragmentContainer;
    }
}

/*
 * Bundles the views of the V2 product detail screen behind final fields that the activity and its
 * listeners read. Eleven views arrive through the constructor and fill fourteen fields, because
 * three fields reuse an argument already stored under another name. A change made through one
 * name, such as new text or an adapter, is therefore seen through the other. getRoot returns the
 * RelativeLayout the screen shows.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltanor.core.ui.ClearFocusEditText;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the V2 product detail screen (layout product_detail_activity_v2), found by
 * ProductDetailActivityV2.onCreate. Its listeners reach the amount field as quantityEditText, the
 * related products as recyclerView and the product pager as productPager; each is the same view.
 */
public final class ProductDetailV2Binding {
    public final RelativeLayout rootView;
    public final TextView additionalInfoTextView;
    public final ClearFocusEditText amountEditText;
    public final ClearFocusEditText quantityEditText;
    public final ImageButton cartButton;
    public final TabLayout infoTabLayout;
    public final NestedScrollView infoTabScrollView;
    public final RecyclerView relatedProductsRecyclerView;
    public final RecyclerView recyclerView;
    /**
     * tabLayout and infoTabLayout come from two separate parameters, not one shared argument, so
     * they can be different tab rows.
     */
    public final TabLayout tabLayout;
    public final TextView totalPriceLabel;
    public final ViewPager2 viewPager;
    public final ViewPager2 productPager;
    public final TextView wholesaleAmountTextView;

    /**
     * quantityEditText, recyclerView and productPager have no parameters of their own; they are
     * filled from amountEditText, relatedProductsRecyclerView and viewPager. Any further final
     * field of this kind must also be assigned here, or the class does not compile.
     */
    public ProductDetailV2Binding(RelativeLayout rootView, TextView additionalInfoTextView, ClearFocusEditText amountEditText,
                                  ImageButton cartButton, TabLayout infoTabLayout, NestedScrollView infoTabScrollView,
                                  RecyclerView relatedProductsRecyclerView, TabLayout tabLayout, TextView totalPriceLabel,
                                  ViewPager2 viewPager, TextView wholesaleAmountTextView) {
        this.rootView = rootView;
        this.additionalInfoTextView = additionalInfoTextView;
        this.amountEditText = amountEditText;
        this.quantityEditText = amountEditText;
        this.cartButton = cartButton;
        this.infoTabLayout = infoTabLayout;
        this.infoTabScrollView = infoTabScrollView;
        this.relatedProductsRecyclerView = relatedProductsRecyclerView;
        this.recyclerView = relatedProductsRecyclerView;
        this.tabLayout = tabLayout;
        this.totalPriceLabel = totalPriceLabel;
        this.viewPager = viewPager;
        this.productPager = viewPager;
        this.wholesaleAmountTextView = wholesaleAmountTextView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}

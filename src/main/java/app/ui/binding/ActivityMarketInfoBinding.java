/*
 * Holds the product detail screen's views as public final fields, filled once by the constructor
 * from views the caller has already found. Nothing here inflates a layout or looks up an id. Some
 * fields take a second reference to a parameter instead of their own one, so every name of a view
 * reaches the same widget. getRoot returns the RelativeLayout passed first.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltanor.core.ui.ClearFocusEditText;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the product detail screen (layout product_detail_activity), found by
 * ProductDetailActivity.onCreate. Its listeners reach the amount field as amountInput and the
 * product pager as pager, productPager or productsPager; each is the same view.
 */
public final class ActivityMarketInfoBinding {
    public final RelativeLayout rootView;
    public final TextView additionalInfoTextView;
    public final ClearFocusEditText amountEditText;
    /**
     * Not a constructor parameter: it receives the amountEditText reference, so text, focus or
     * listeners set through either name act on one field.
     */
    public final ClearFocusEditText amountInput;
    public final ImageButton backButton;
    public final Button cartButton;
    public final FrameLayout cartButtonContainer;
    public final LinearLayout focusableLinearLayout;
    public final TabLayout infoTabLayout;
    public final NestedScrollView infoTabScrollView;
    public final ImageView menuButton;
    public final RecyclerView relatedProductsRecyclerView;
    public final TabLayout tabLayout;
    public final TextView totalPriceLabel;
    public final TextView unitTextView;
    /**
     * The only pager parameter; the three pager fields below copy this reference and cannot be
     * given a different view.
     */
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public final ViewPager2 productPager;
    public final ViewPager2 productsPager;
    public final TextView wholesaleAmountTextView;

    /**
     * All sixteen parameters are positional, and several share a type: four TextViews and two
     * TabLayouts. Swapping two of the same type compiles but binds each field to the wrong view.
     */
    public ActivityMarketInfoBinding(RelativeLayout rootView, TextView additionalInfoTextView, ClearFocusEditText amountEditText,
                                     ImageButton backButton, Button cartButton, FrameLayout cartButtonContainer,
                                     LinearLayout focusableLinearLayout, TabLayout infoTabLayout, NestedScrollView infoTabScrollView,
                                     ImageView menuButton, RecyclerView relatedProductsRecyclerView, TabLayout tabLayout,
                                     TextView totalPriceLabel, TextView unitTextView, ViewPager2 viewPager,
                                     TextView wholesaleAmountTextView) {
        this.rootView = rootView;
        this.additionalInfoTextView = additionalInfoTextView;
        this.amountEditText = amountEditText;
        // Set from the amountEditText parameter, not from a lookup of its own.
        this.amountInput = amountEditText;
        this.backButton = backButton;
        this.cartButton = cartButton;
        this.cartButtonContainer = cartButtonContainer;
        this.focusableLinearLayout = focusableLinearLayout;
        this.infoTabLayout = infoTabLayout;
        this.infoTabScrollView = infoTabScrollView;
        this.menuButton = menuButton;
        this.relatedProductsRecyclerView = relatedProductsRecyclerView;
        this.tabLayout = tabLayout;
        this.totalPriceLabel = totalPriceLabel;
        this.unitTextView = unitTextView;
        this.viewPager = viewPager;
        // pager, productPager and productsPager are all set from viewPager. A page change or
        // adapter set through any of them shows on the same ViewPager2.
        this.pager = viewPager;
        this.productPager = viewPager;
        this.productsPager = viewPager;
        this.wholesaleAmountTextView = wholesaleAmountTextView;
    }

    /**
     * Returns the rootView parameter unchanged.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}

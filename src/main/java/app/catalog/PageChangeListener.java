/*
 * Stores each selected ViewPager2 page in the fragment's savedScrollIndex. Every change overwrites
 * the value with the newest position, so swiping to page 2 stores 2.
 */
package app.catalog;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SectionedProductsFragment fragment;

    public PageChangeListener(SectionedProductsFragment sectionedProductsFragment) {
        this.fragment = sectionedProductsFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        this.fragment.savedScrollIndex = position;
    }
}

package app.listeners3;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tabs that only mark the pages of a pager (the product pagers of product detail, kinds 8 and 11,
 * and the review questionnaire, kind 12): tabs get no text. kind is the merged class's code and
 * is not read.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}

/*
 * Shows a two-page tutorial in a ViewPager2 with a TabLayout indicator. onCreate reads the
 * preferences store, inflates the layout, and builds ScreenBinding by looking up each required
 * child in turn, failing with the name of the first missing view. It then sets the detail card
 * frame to 30% of the screen height, installs the pager adapter over the tutorials list, and
 * attaches the tabs. Last, it registers a page-change callback that receives this activity.
 */
package com.caltanor.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.crm.PreferencesStore;
import app.listeners3.ResultMapper;

import base.BaseActivity;

import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caltanor.core.model.tutorial.TypeTutorial;

import display.ScreenSize;

import java.util.List;

import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Intrinsics;

import shared.ScreenBinding;

import support.TutorialPageCallback;
import support.TutorialPagerAdapter;

import androidx.viewbinding.ViewBindings;

public final class TutorialAppActivity extends BaseActivity {
    public static final int INITIAL_PAGE = 0;
    /**
     * Null until onCreate builds it; each read below checks it and throws
     * UninitializedPropertyAccessException naming bindingTutorial.
     */
    public ScreenBinding binding;
    public PreferencesStore database;
    /**
     * Two pages, with ids 0 and 1; this list is the adapter's data.
     */
    public final List<TypeTutorial> tutorials = CollectionsKt.listOf(new TypeTutorial[] {new TypeTutorial(0, "tela1"), new TypeTutorial(1, "tela2")});

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String tag = CoreApplication.currentTag;
        // Read before super.onCreate, so an app whose database was never created fails here at
        // once.
        database = CoreApplication.ServiceLocator.getDatabase();

        super.onCreate(savedInstanceState);
        // Inflated without a parent; this root view itself becomes the content view through the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.tutorial_app_activity, null, false);
        // Tracks which required view is being looked up, for the error message below
        int missingId = R.id.detailTutorialCardView;
        // Each lookup is nested in the previous one's success. For example, if okButton is absent,
        // missingId is already R.id.okButton when the chain stops, and the exception names it.
        FrameLayout detailCard = (FrameLayout) ViewBindings.findChildViewById(view, R.id.detailTutorialCardView);
        if (detailCard != null) {
            missingId = R.id.okButton;
            Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.okButton);
            if (okButton != null) {
                missingId = R.id.skipButton;
                TextView skipButton = (TextView) ViewBindings.findChildViewById(view, R.id.skipButton);
                if (skipButton != null) {
                    missingId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        missingId = R.id.titleTextView;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                        if (titleText != null) {
                            missingId = R.id.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                            if (viewPager != null) {
                                // The inflated root itself must be a ConstraintLayout, or this
                                // cast throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                setContentView((this.binding = new ScreenBinding(root, detailCard, okButton, skipButton, tabLayout,
                                        titleText, viewPager, 3)).getRoot());
                                ScreenBinding bindingInflated = this.binding;
                                if (bindingInflated == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingTutorial");
                                    throw null;
                                }

                                ViewGroup.LayoutParams params = ((FrameLayout) bindingInflated.frame).getLayoutParams();
                                // Only the second value of the measured pair is used, as the
                                // screen height.
                                int heightScreen = ((Number) ScreenSize.measure(this).second).intValue();
                                // Truncates toward zero: a 2000 px screen gives 600, and 1999
                                // gives 599.7, stored as 599.
                                int height = (int) ((double) heightScreen * 0.3);

                                // If the frame has no layout params yet, the height is not
                                // applied.
                                if (params != null) {
                                    params.height = height;
                                }

                                ScreenBinding layoutBinding = this.binding;
                                if (layoutBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingTutorial");
                                    throw null;
                                }
                                ((FrameLayout) layoutBinding.frame).setLayoutParams(params);
                                ScreenBinding adapterBinding = this.binding;
                                if (adapterBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingTutorial");
                                    throw null;
                                }
                                ((ViewPager2) adapterBinding.viewPager).setAdapter(new TutorialPagerAdapter(tutorials));

                                ScreenBinding tabsBinding = this.binding;
                                if (tabsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingTutorial");
                                    throw null;
                                }
                                // Attached only after setAdapter; TabLayoutMediator throws if the
                                // ViewPager2 has no adapter yet.
                                new TabLayoutMediator((TabLayout) tabsBinding.tabLayout, (ViewPager2) tabsBinding.viewPager,
                                        new ResultMapper(8)).attach();
                                ScreenBinding pagerBinding = this.binding;
                                if (pagerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingTutorial");
                                    throw null;
                                }
                                ((ViewPager2) pagerBinding.viewPager).registerOnPageChangeCallback(new TutorialPageCallback(this));
                                // Success path; falling out of the nested checks means a lookup
                                // returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, package:id/entry, of the view that was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /** The name the tutorial's next button uses for binding. */
    public final ScreenBinding getBindingTutorial() {
        // Returns null if called before onCreate has built the binding.
        return binding;
    }
}

/*
 * Inflates the home layout and looks up each child view once, keeping the results in final fields
 * for the offers screen. An instance can only come from inflate, which builds the view tree
 * detached from any parent and hands it to the private constructor. The constructor then resolves
 * every id against that tree. The caller must attach getRoot() to its container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.pix.PixTimerView;

import com.caltanor.core.views.SpinnerView;
import com.google.android.material.tabs.TabLayout;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the views of the offers home (home): the banner pager, the capture-up and pending Pix
 * cards, and the product rows.
 */
public final class HomeBinding {
    public final FrameLayout root;
    public final View topContainer;
    public final ViewPager2 bannersViewPager;
    public final TabLayout tabLayout;
    public final View pixAndCaptureUpContainer;
    public final View captureUpContainer;
    public final TextView orderIdTitle;
    public final TextView captureUpPriceTextView;
    public final Button refuseButton;
    public final Button aproveButton;
    public final View pixContainer;
    public final TextView orderIdTextView;
    public final PixTimerView timer;
    public final TextView timerText;
    public final TextView copyCodeEditText;
    public final ImageView copyCodeImageView;
    public final TextView pixHowToPayText;
    public final RecyclerView productsRecyclerView;
    /** The same list as productsRecyclerView. */
    public final RecyclerView recyclerView;
    public final SpinnerView activityIndicator;

    /**
     * Lookups run in field order against the fresh tree. An id missing from the layout leaves its
     * field null, and a view whose class differs from the field's type throws ClassCastException
     * when it is assigned here.
     */
    private HomeBinding(View view) {
        // The cast requires the home layout's root to be a FrameLayout; any other root type fails
        // here, before any lookup runs.
        root = (FrameLayout) view;
        topContainer = view.findViewById(R.id.topContainer);
        bannersViewPager = view.findViewById(R.id.bannersViewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        pixAndCaptureUpContainer = view.findViewById(R.id.pixAndCaptureUpContainer);
        captureUpContainer = view.findViewById(R.id.captureUpContainer);
        orderIdTitle = view.findViewById(R.id.orderIdTitle);
        captureUpPriceTextView = view.findViewById(R.id.captureUpPriceTextView);
        refuseButton = view.findViewById(R.id.refuseButton);
        aproveButton = view.findViewById(R.id.aproveButton);
        pixContainer = view.findViewById(R.id.pixContainer);
        orderIdTextView = view.findViewById(R.id.orderIdTextView);
        timer = view.findViewById(R.id.timer);
        timerText = view.findViewById(R.id.timerText);
        copyCodeEditText = view.findViewById(R.id.copyCodeEditText);
        copyCodeImageView = view.findViewById(R.id.copyCodeImageView);
        pixHowToPayText = view.findViewById(R.id.pixHowToPayText);
        productsRecyclerView = view.findViewById(R.id.productsRecyclerView);
        recyclerView = productsRecyclerView;
        activityIndicator = view.findViewById(R.id.activityIndicator);
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, inflate returns the layout's own root unattached,
     * and the root's layout_ attributes from the XML are not applied until a parent is involved.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding(inflater.inflate(R.layout.home, null, false));
    }
}

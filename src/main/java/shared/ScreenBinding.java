package shared;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the tutorial screen (tutorial_app_activity): the card (frame) with the page
 * pager, the page dots, the title, and the next and skip buttons. kind records the layout the
 * binding was made from (3 for this one).
 */
public final class ScreenBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final Button okButton;
    public final TextView skipButton;
    public final TabLayout tabLayout;
    public final TextView titleTextView;
    public final ViewPager2 viewPager;
    public final int kind;

    public ScreenBinding(ConstraintLayout root, FrameLayout frame, Button okButton, TextView skipButton, TabLayout tabLayout,
            TextView titleTextView, ViewPager2 viewPager, int kind) {
        this.root = root;
        this.frame = frame;
        this.okButton = okButton;
        this.skipButton = skipButton;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}

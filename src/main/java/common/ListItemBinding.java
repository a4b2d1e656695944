package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

/**
 * Holds the views of the sponsored block of the offers home (product_sponsored_recycler_item): a
 * paged grid and a paged list of the sponsored products, each with its page dots. kind records the
 * layout the binding was made from (2 for this one).
 */
public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AnyViewIndicator gridCircleIndicator;
    public final LinearLayout gridCircleIndicatorContainer;
    public final RecyclerView gridViewPager;
    public final AnyViewIndicator listCircleIndicator;
    public final LinearLayout listCircleIndicatorContainer;
    public final RecyclerView listViewPager;
    public final int kind;

    public ListItemBinding(ConstraintLayout root, AnyViewIndicator gridCircleIndicator, LinearLayout gridCircleIndicatorContainer,
            RecyclerView gridViewPager, AnyViewIndicator listCircleIndicator, LinearLayout listCircleIndicatorContainer,
            RecyclerView listViewPager, int kind) {
        this.root = root;
        this.gridCircleIndicator = gridCircleIndicator;
        this.gridCircleIndicatorContainer = gridCircleIndicatorContainer;
        this.gridViewPager = gridViewPager;
        this.listCircleIndicator = listCircleIndicator;
        this.listCircleIndicatorContainer = listCircleIndicatorContainer;
        this.listViewPager = listViewPager;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

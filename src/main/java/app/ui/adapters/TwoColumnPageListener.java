package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

/**
 * Moves a page indicator to the pair of items that holds the last completely visible item.
 */
public final class TwoColumnPageListener extends RecyclerView.OnScrollListener {
    public final AnyViewIndicator indicator;

    public TwoColumnPageListener(AnyViewIndicator anyViewIndicator) {
        this.indicator = anyViewIndicator;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Acts only when i is 0, the idle scroll state.
        if (i == 0) {
            // Needs a GridLayoutManager, because any other manager fails the cast. With no
            // manager, lastPosition stays 0 and the page is 0.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int lastPosition = 0;
            if (gridLayoutManager != null) {
                // Position of the last completely visible item, or -1 if there is none.
                lastPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            }
            // Page of two items that holds the last completely visible item.
            int remainder = lastPosition % 2;
            double d = (double) lastPosition / 2;
            // This is a floor division. Position 4 gives page 2, position 5 gives ceil(1.5) = 2,
            // position 1 gives 0, and -1 gives -1.
            int page = remainder == 0 ? (int) d : (int) Math.ceil(d - 1);
            this.indicator.setCurrentPosition(page);
        }
    }
}

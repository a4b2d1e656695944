package paging;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a paged product pager to whole pages: a fling or drag ends on the first item of a page of
 * pageSize items.
 */
public final class PageSnapHelper extends LinearSnapHelper {
    private final int pageSize;

    public PageSnapHelper(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION || pageSize <= 0) {
            return target;
        }
        return target - target % pageSize;
    }
}

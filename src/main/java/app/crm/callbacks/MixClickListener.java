package app.crm.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of the store's club mixes when their list is scrolled to its end, as
 * OffersScrollListener does for the club's own offers.
 */
public final class MixClickListener extends OffersScrollListener {
    public MixClickListener(ClubOffersFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(fragment, layoutManager);
    }
}

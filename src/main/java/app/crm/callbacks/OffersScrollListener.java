package app.crm.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

/**
 * Loads the next page of the club offers when the list is scrolled to its last item and the page
 * before has arrived; the lower spinner shows meanwhile.
 */
public class OffersScrollListener extends RecyclerView.OnScrollListener {
    public final ClubOffersFragment fragment;
    public final RecyclerView.LayoutManager layoutManager;

    public OffersScrollListener(ClubOffersFragment fragment, RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (!fragment.loaded || dy <= 0 || last < layoutManager.getItemCount() - 1) {
            return;
        }
        fragment.loaded = false;
        View loading = fragment.binding.loadingOffersIndicator;
        loading.setVisibility(View.VISIBLE);
        fragment.loadOffers(false, () -> {
            loading.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }
}

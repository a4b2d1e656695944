/*
 * Lists the current market's flipbooks in a two-column grid. The adapter is built once around the
 * flipbooks field, and the API callback clears and refills that field before notifying the
 * adapter. A tap starts the viewer with the tapped flipbook as the "chosen" extra. The bottom tabs
 * are set up and the flipbooks tab is selected.
 */
package com.caltanor.core.flipbooks.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crm.BrandMarketCache;
import app.tabs.MainTabs;
import app.ui.adapters.FlipbookAdapter;

import base.BaseActivity;

import com.caltanor.core.flipbooks.models.Flipbook;
import com.caltanor.core.model.Market;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import caltanor.fgl.com.maerainha.R;

import kotlin.Unit;

import services.ServiceLocator;

/**
 * The current market's flipbooks (the "Encartes" bottom tab): a card per flipbook; a tap opens its
 * pages.
 */
public final class FlipbooksActivity extends BaseActivity {
    /**
     * Shared by the adapter and the load callback, so it must be changed in place; replacing it
     * would leave the adapter showing the old list.
     */
    public final ArrayList<Flipbook> flipbooks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flipbooks_activity);
        RecyclerView list = findViewById(R.id.flipbooksRecyclerView);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new FlipbookAdapter(flipbooks, (flipbook) -> {
            Intent intent = new Intent(this, FlipbookVizualizationActivity.class);
            intent.putExtra("chosen", (Flipbook) flipbook);
            startActivity(intent);
            // The lambda implements a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        }));
        TabLayout tabs = findViewById(R.id.bottomTabMenu);
        MainTabs.setupTabs(this, tabs);
        // The flipbooks tab is at index 3 when the club offers tab is present, and one place
        // earlier, at 2, without it.
        MainTabs.selectTab(this, MainTabs.isClubOffersEnabled() ? 3 : 2, tabs);
        Market market = BrandMarketCache.getCurrentMarket();
        // Without a current market or market id, an empty id is sent instead of null.
        String marketId = market != null && market.getId() != null ? market.getId() : "";
        ServiceLocator.INSTANCE.getApi().loadFlipbook(marketId, (result, error) -> {
            // Clearing first means a failed load shows an empty grid and the empty message, not
            // the previous flipbooks.
            flipbooks.clear();
            if (error == null && result != null) {
                flipbooks.addAll((List<Flipbook>) result);
            }
            list.getAdapter().notifyDataSetChanged();
            // The empty text is visible exactly when no flipbook came back.
            findViewById(R.id.emptyTextView).setVisibility(flipbooks.isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
    }
}

/*
 * Reacts to a spinner pick on the brand screen. The picked position selects a market from the
 * activity's markets list. That market's id goes to the API's loadMarket, and a
 * BrandMarketLoadedCallback bound to the same activity receives the result.
 */
package app.listeners2;

import android.view.View;
import android.widget.AdapterView;

import api.MarketApi;
import services.ServiceLocator;
import com.caltanor.core.activities.BrandInfoActivity;
import com.caltanor.core.model.SimplifiedMarket;

public final class BrandMarketSelectListener implements AdapterView.OnItemSelectedListener {
    public final BrandInfoActivity activity;

    public BrandMarketSelectListener(BrandInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes activity.markets directly, so that list must stay in the same order
        // as the spinner's entries.
        SimplifiedMarket simplifiedMarket = (SimplifiedMarket) this.activity.markets.get(i);
        BrandInfoActivity activity = this.activity;
        com.google.gson.internal.b.u(activity);
        MarketApi api = ServiceLocator.INSTANCE.getApi();
        int id = simplifiedMarket.getId();
        final BrandMarketLoadedCallback callback = new BrandMarketLoadedCallback(activity);
        api.loadMarket(id, callback);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

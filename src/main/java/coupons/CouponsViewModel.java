package coupons;

import ag.k_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.r_2;
import api.CaltanorApi;
import com.google.gson.d;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import app.crm.BrandMarketCache;
import crm.PreferencesStore;
import java.util.List;
import services.ServiceLocator;

public final class CouponsViewModel extends f0_2 {
    /**
     * getCoupons casts this holder's value to the live data that CouponsLoader returns, so the
     * loader must keep returning an r_2.
     */
    public final k_2 coupons = a6.e_2.V(new CouponsLoader());

    private final class CouponsLoader extends mg.k_2 implements lg.a {

        CouponsLoader() {
            super(0);
        }

        @Override
        public final Object i() {
            // The live data goes back empty. CouponsResultHandler fills it later through
            // getCoupons when the request answers.
            r_2 liveData = new r_2<>();
            CouponsViewModel viewModel = CouponsViewModel.this;
            // Use the cached market, or restore it from the stored JSON
            Market market;
            if (BrandMarketCache.market == null) {
                market = null;
                try {
                    String currentTag = CoreApplication.currentTag;
                    PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                    // An empty stored string means no market was saved, so parsing is skipped and
                    // market stays null.
                    if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                        String json = preferences.getString("CURRENT_MARKET_V20");
                        // The parsed market is also cached, so later loads skip the JSON.
                        market = BrandMarketCache.market = (Market) new d().a().c(Market.class, json);
                    }
                } catch (Exception e) {
                    // Any parse failure clears the cache, so the next load tries the stored JSON
                    // again.
                    BrandMarketCache.market = null;
                }
            } else {
                market = BrandMarketCache.market;
            }

            String document = Customer.Companion.getCurrent().getDocument();
            CaltanorApi api = ServiceLocator.INSTANCE.getApi();
            String marketId;
            // With no market or no market id, coupons are requested with an empty market id.
            if (market == null || (marketId = market.getId()) == null) {
                marketId = "";
            }

            api.loadCoupons(marketId, document, new CouponsResultHandler(viewModel));
            return liveData;
        }
    }

    public final r_2<List<Coupon>> getCoupons() {
        return (r_2) this.coupons.getValue();
    }
}

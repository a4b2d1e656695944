/*
 * ViewModel that loads the coupons for the current market and customer document the first time its
 * coupon live data is requested. The lazy loader takes the market from BrandMarketCache or from
 * stored JSON and starts the API call with a CouponsResultHandler. It returns an empty
 * MutableLiveData that the handler fills later through getCoupons.
 */
package coupons;

import kotlin.Lazy;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import api.MarketApi;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import java.util.List;
import services.ServiceLocator;

public final class CouponsViewModel extends ViewModel {
    /**
     * getCoupons casts this holder's value to the live data that CouponsLoader returns, so the
     * loader must keep returning a MutableLiveData.
     */
    public final Lazy coupons = kotlin.LazyKt.lazy(new CouponsLoader());

    /**
     * Runs at most once per ViewModel, when getCoupons first reads the lazy holder.
     */
    private final class CouponsLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        CouponsLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MutableLiveData liveData = new MutableLiveData<>();
            CouponsViewModel viewModel = CouponsViewModel.this;
            // Use the cached market, or restore it from the stored JSON
            Market market;
            if (BrandMarketCache.market == null) {
                market = null;
                try {
                    String currentTag = CoreApplication.currentTag;
                    PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                    // An empty stored string means no saved market, so parsing is skipped and
                    // market stays null.
                    if (preferences.getString("CURRENT_MARKET_V20").length() != 0) {
                        String json = preferences.getString("CURRENT_MARKET_V20");
                        // The parsed market is cached, so later loads skip the preferences read.
                        market = BrandMarketCache.market = (Market) new GsonBuilder().create().fromJson(json, Market.class);
                    }
                } catch (Exception e) {
                    // Any read or parse failure leaves both the cache and market null, so coupons
                    // are requested with an empty market id.
                    BrandMarketCache.market = null;
                }
            } else {
                market = BrandMarketCache.market;
            }

            String document = Customer.Companion.getCurrent().getDocument();
            MarketApi api = ServiceLocator.INSTANCE.getApi();
            String marketId;
            if (market == null || (marketId = market.getId()) == null) {
                marketId = "";
            }

            api.loadCoupons(marketId, document, new CouponsResultHandler(viewModel));
            return liveData;
        }
    }

    public final MutableLiveData<List<Coupon>> getCoupons() {
        return (MutableLiveData) this.coupons.getValue();
    }
}

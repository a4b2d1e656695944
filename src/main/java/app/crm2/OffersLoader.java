/*
 * Requests the notices for a screen and shows them as dialogs. Mode 2 asks for the "ceps_screen"
 * notices with no market, and any other mode asks for "offers_screen" with the current market id.
 * The market comes from BrandMarketCache, or from the JSON stored in the local database when the
 * cache is empty.
 */
package app.crm2;

import android.content.Context;

import support.AppConfig;
import services.ServiceLocator;
import app.storage.LocalDatabase;
import app.crm.BrandMarketCache;

import com.caltanor.core.CoreApp;
import com.caltanor.core.Storage;
import com.caltanor.core.model.Market;

import kotlin.jvm.internal.Intrinsics;

public final class OffersLoader {

    public static void fetchOffers(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = i == 2 ? "ceps_screen" : "offers_screen";
        CoreApp.Shared shared = CoreApp.shared;
        ServiceLocator provider = ServiceLocator.INSTANCE;
        AppConfig appConfig = shared.getState().appConfig;
        // Throws if the app configuration has not been loaded; the brand id is sent as text.
        Intrinsics.checkNotNull(appConfig);
        String valueOf = String.valueOf(appConfig.brandId);
        if (i == 2) {
            provider.getApi().updatePassword(valueOf, null, str, new NoticeDialogHandler(context));
        } else {
            Market market;
            // Reads the stored market once and keeps it in the cache.
            if (BrandMarketCache.market == null) {
                market = null;
                try {
                    LocalDatabase database = Storage.serviceLocator.getDatabase();
                    // An empty stored string leaves both the market and the cache null, so the
                    // database is read again on the next call.
                    if (database.getString("CURRENT_MARKET_V20").length() != 0) {
                        String json = database.getString("CURRENT_MARKET_V20");
                        market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
                        BrandMarketCache.market = market;
                    }
                } catch (Exception e) {
                    BrandMarketCache.market = null;
                    market = null;
                }
            } else {
                market = BrandMarketCache.market;
            }
            // With no market, no market id is sent.
            provider.getApi().updatePassword(valueOf, market != null ? String.valueOf(market.getId()) : null, str, new NoticeDialogHandler(context));
        }
    }
}

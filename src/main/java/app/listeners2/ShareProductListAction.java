/*
 * Builds a share text from the current market's name, the app name and the application id, and
 * opens the system chooser with a plain-text send intent. When the market is not cached, it is
 * restored from the JSON saved under the same preference key that MarketSelectedCallback writes,
 * and the restored value is put back in the cache.
 */
package app.listeners2;

import android.content.Intent;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.AppEnvironment;
import com.caltanor.core.activities.ProductListDetailActivity;
import com.caltanor.core.model.Market;

import support.AppConfig;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import caltanor.fgl.com.maerainha.R;

public final class ShareProductListAction extends Lambda implements Function0 {
    public final ProductListDetailActivity activity;

    public ShareProductListAction(ProductListDetailActivity productListDetailActivity) {
        super(0);
        this.activity = productListDetailActivity;
    }

    @Override
    public final Object invoke() {
        Object[] objArr = new Object[3];
        Market market = BrandMarketCache.market;
        // Restore the current market from the stored preferences when it is not cached yet
        if (market == null) {
            try {
                String databaseTag = CoreApplication.uniqueDeviceId;
                PreferencesStore database = CoreApplication.Companion.getDatabase();
                // An empty stored string means nothing was saved, so the market stays null and the
                // cache is left as it was.
                if (database.getString("CURRENT_MARKET_V20").length() == 0) {
                    market = null;
                } else {
                    Market.Companion companion = Market.Companion;
                    String string = database.getString("CURRENT_MARKET_V20");
                    companion.getClass();
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(string, Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception unused) {
                // A read or parse failure clears the cache and leaves the market null.
                BrandMarketCache.market = null;
                market = BrandMarketCache.market;
            }
        }
        // With no market, the first format argument is null.
        objArr[0] = market != null ? market.getName() : null;
        objArr[1] = this.activity.getString(R.string.app_name);
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        // The app config must be set; a null config throws here before any intent is built.
        Intrinsics.checkNotNull(appConfig);
        objArr[2] = appConfig.applicationId;
        String shareText = this.activity.getString(R.string.list_share_text, objArr);
        Intrinsics.checkNotNullExpressionValue(shareText, "getString(\n             …plicationId\n            )");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // Subject and body carry the same text.
        intent.putExtra("android.intent.extra.SUBJECT", shareText);
        intent.putExtra("android.intent.extra.TEXT", shareText);
        this.activity.startActivity(Intent.createChooser(intent, "Compartilhe usando..."));
        return Unit.INSTANCE;
    }
}

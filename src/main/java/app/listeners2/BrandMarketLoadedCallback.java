/*
 * Handles the brand screen's market load. The market and an error arrive as untyped arguments, and
 * the dialog held in b.a_4 is closed. On success, the market is cached in memory and stored as
 * JSON before the products screen starts.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.BrandInfoActivity;
import com.caltanor.core.model.Market;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.products.activities.ProductsActivityV2;

import app.crm.BrandMarketCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The market picked on the brand screen has loaded: it becomes the current market (kept under
 * CURRENT_MARKET_V20) and its products open. An error is shown as a toast.
 */
public final class BrandMarketLoadedCallback extends Lambda implements Function2 {
    public final BrandInfoActivity activity;

    public BrandMarketLoadedCallback(BrandInfoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object marketArg, Object errorArg) {
        Market market = (Market) marketArg;
        String error = (String) errorArg;
        // The dialog is closed before either outcome, so it does not stay open over the message or
        // the next screen.
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A missing market counts as failure even with no error text. The method returns before
        // anything is cached.
        if (error != null || market == null) {
            activity.showMessage("Erro ao carregar o mercado. " + error);
            return Unit.INSTANCE;
        }
        BrandMarketCache.market = market;
        CoreApplication.getDatabase().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(market));
        // Brand id 349 opens ProductsActivityV2, and every other brand opens ProductsActivity.
        Class<?> products = AppEnvironment.Companion.getInstance().appConfig.brandId == 349 ? ProductsActivityV2.class : ProductsActivity.class;
        activity.startActivity(new Intent(activity, products));
        return Unit.INSTANCE;
    }
}

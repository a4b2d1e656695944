package com.caltanor.core.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.crm.BrandMarketCache;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.model.Market;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.products.activities.ProductsActivityV2;

import kotlin.Unit;

import support.AppConfig;

/**
 * Launcher, and the screen that the app restarts through. With a market already chosen it makes
 * sure that brand and market are loaded (BrandMarketCache) and opens the catalog; otherwise it
 * opens AddressActivity, where the customer picks one.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Market market = BrandMarketCache.getCurrentMarket();
        if (market == null || market.getId() == null) {
            open(AddressActivity.class);
            return;
        }
        BrandMarketCache.ensureBrand(Integer.parseInt(market.getId()), () -> {
            AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
            open(appConfig != null && appConfig.brandId == 349 ? ProductsActivityV2.class : ProductsActivity.class);
            return Unit.INSTANCE;
        });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}

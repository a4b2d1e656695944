package com.caltanor.core.activities;

import android.os.Bundle;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.model.SimplifiedMarket;

import java.util.ArrayList;

import app.listeners2.BrandMarketsCallback;
import app.ui.binding.BrandInfoBinding;
import base.BaseActivity;
import services.ServiceLocator;

/**
 * The brand's screen: its markets in a dropdown (BrandMarketsCallback); picking one loads that
 * market (BrandMarketSelectListener) and opens its products.
 */
public final class BrandInfoActivity extends BaseActivity {
    public BrandInfoBinding binding;
    /** The brand's markets, in the dropdown's order. */
    public final ArrayList<SimplifiedMarket> markets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrandInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ServiceLocator.INSTANCE.getApi().loadSimplifiedMarkets(AppEnvironment.Companion.getInstance().appConfig.brandId, new BrandMarketsCallback(this));
    }
}

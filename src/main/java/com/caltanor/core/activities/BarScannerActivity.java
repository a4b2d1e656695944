package com.caltanor.core.activities;

import android.os.Bundle;
import android.widget.EditText;

import app.crm.BrandMarketCache;
import app.listeners2.BarScanResultHandler;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import com.caltanor.core.model.Market;
import services.ServiceLocator;

/**
 * The barcode scanner screen. The camera that reads the code is a device this build cannot reach,
 * so the code is typed instead: "Buscar produto" looks it up in the current market (GET v2
 * /markets/{m}/items/by_barcode) and BarScanResultHandler opens the product, or hands the failed
 * code back to the caller ("failed_barcode", RESULT_CANCELED).
 */
public class BarScannerActivity extends BaseActivity {
    public static final int defaultIndex = 0;

    private EditText barcodeEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bar_scanner_activity);
        barcodeEditText = findViewById(R.id.barcodeEditText);
        findViewById(R.id.scanButton).setOnClickListener(view -> onBarcodeRead(barcodeEditText.getText().toString().trim()));
    }

    /** Looks the read code up; an empty code is ignored. */
    public void onBarcodeRead(String barcode) {
        if (barcode.isEmpty()) {
            return;
        }
        Market market = BrandMarketCache.getCurrentMarket();
        String marketId = market != null && market.getId() != null ? market.getId() : "";
        com.google.gson.internal.b.u(this);
        ServiceLocator.api().loadProductDetails(marketId, barcode, new BarScanResultHandler(this, barcode));
    }
}

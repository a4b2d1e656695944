package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import com.caltanor.core.CoreApp;
import com.caltanor.core.activities.BarScannerActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.List;
import lg.p_2;
import mg.j_2;
import mg.k_2;

/**
 * Handles the product lookup for a scanned barcode and either opens the product or returns the
 * failure.
 */
public final class BarScanResultHandler extends k_2 implements p_2 {
    public final BarScannerActivity activity;
    public final String barcode;

    public BarScanResultHandler(BarScannerActivity barScannerActivity, String string) {
        super(2);
        this.activity = barScannerActivity;
        this.barcode = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Product product = (Product)object;
        String error = (String)object2;
        // Any loading dialog still on screen is dismissed first, on both success and error.
        Dialog loadingDialog = com.google.gson.internal.b.a_4;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog shownDialog = com.google.gson.internal.b.a_4;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        BarScannerActivity barScannerActivity = this.activity;
        // A null error means success, and the product is then expected to be present.
        if (error == null) {
            j_2.c(product);
            int index = BarScannerActivity.defaultIndex;
            List list = b0.e_2.J(product);
            // The product is wrapped as a one-item mix, so "position" 0 points at it.
            Mix mix = new Mix(1, list);
            Category category = Category.Companion.getDefault();
            AppConfig config = CoreApp.ServiceLocator.getInstance().config;
            j_2.c(config);
            // Only config id 349 opens the V2 detail screen. Every other id opens the original
            // one.
            Class activityClass = config.id == 349 ? ProductDetailActivityV2.class : ProductDetailActivity.class;
            Intent intent = new Intent(barScannerActivity, activityClass);
            intent.putExtra("mix", mix);
            intent.putExtra("position", 0);
            intent.putExtra("category", category);
            intent.putExtra("origin", OrderItemOrigin.SEARCHING);
            barScannerActivity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("failed_barcode", this.barcode);
            // 0 is RESULT_CANCELED. The caller receives the failed barcode in "failed_barcode" and
            // this screen closes.
            barScannerActivity.setResult(0, intent);
            barScannerActivity.finish();
        }
        // Posted on both paths and runs on the main thread 1.5 seconds (1500 ms) later.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new androidx.activity.i_2(barScannerActivity, 11), 1500L);
        return ag.p_2.a;
    }
}

/*
 * Reacts to the outcome of a barcode lookup, which arrives as a product and an error string.
 * invoke first dismisses the dialog held in a shared static slot. It then either opens a product
 * detail screen for the found product, or returns the failed barcode to the caller and finishes
 * the scanner. On both paths it schedules a BarScannerCloser on the main thread.
 */
package app.listeners2;

import android.app.Dialog;
import com.caltanor.core.AppEnvironment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import support.AppConfig;
import com.caltanor.core.CoreApp;
import com.caltanor.core.activities.BarScannerActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarScanResultHandler extends Lambda implements Function2 {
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
        Dialog loadingDialog = com.google.gson.internal.b.a_4;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog shownDialog = com.google.gson.internal.b.a_4;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        BarScannerActivity barScannerActivity = this.activity;
        // A null error is the only success signal; the product must then be non-null, or
        // checkNotNull throws.
        if (error == null) {
            Intrinsics.checkNotNull(product);
            int index = BarScannerActivity.defaultIndex;
            List list = kotlin.collections.CollectionsKt.listOf(product);
            Mix mix = new Mix(1, list);
            Category category = Category.Companion.getDefault();
            AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
            Intrinsics.checkNotNull(config);
            // Brand id 349 picks ProductDetailActivityV2 and any other id picks
            // ProductDetailActivity; appConfig must already be loaded.
            Class activityClass = config.brandId == 349 ? ProductDetailActivityV2.class : ProductDetailActivity.class;
            Intent intent = new Intent(barScannerActivity, activityClass);
            intent.putExtra("mix", mix);
            // The Mix holds just this one product, so position 0 selects it.
            intent.putExtra("position", 0);
            intent.putExtra("category", category);
            intent.putExtra("origin", OrderItemOrigin.SEARCHING);
            barScannerActivity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("failed_barcode", this.barcode);
            // Result code 0 is Activity.RESULT_CANCELED; the caller gets the scanned text back
            // under "failed_barcode".
            barScannerActivity.setResult(0, intent);
            barScannerActivity.finish();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted 1500 ms later on the main looper, after either branch has run.
        handler.postDelayed(new androidx.activity.BarScannerCloser(barScannerActivity, 11), 1500L);
        return kotlin.Unit.INSTANCE;
    }
}

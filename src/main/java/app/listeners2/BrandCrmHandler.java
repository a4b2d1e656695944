/*
 * Handles a brand CRM result for the address screen, given a response and an error string. On
 * success it keeps the BrandCRM in BrandMarketCache and also stores it as JSON in preferences.
 * Whatever the outcome, it then hands the activity and brand to a TaskRunnable on the UI thread.
 */
package app.listeners2;

import android.app.Activity;

import app.crm.BrandMarketCache;
import app.task.TaskRunnable;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.api.responses.BrandCRMResponse;
import com.caltanor.core.model.BrandCRM;
import com.caltanor.core.model.brand.Brand;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BrandCrmHandler extends Lambda implements Function2 {

    public final Brand brand;
    public final AddressActivity activity;

    public BrandCrmHandler(AddressActivity addressActivity, Brand brand) {
        super(2);
       this.activity = addressActivity;
       this.brand = brand;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BrandCRMResponse brandCRMResponse = (BrandCRMResponse) obj;
        // Both conditions must hold. A non-null error string, or a response with no BrandCRM,
        // leaves both the cached value and the stored JSON as they were.
        if (((String) obj2) == null && (brandCRMResponse != null ? brandCRMResponse.getBrandCRM() : null) != null) {
            BrandCRM value = brandCRMResponse.getBrandCRM();
            BrandMarketCache.brandCrm = value;
            String tag = CoreApplication.TAG;
            // Written as JSON under "BRAND CRM" so it is kept beyond the in-memory cache.
            String json = new com.google.gson.GsonBuilder().create().toJson(value);
            CoreApplication.Companion.getPreferences().putString("BRAND CRM", json);
        }
        Activity addressActivity = this.activity;
        Brand brand = this.brand;
        // This step runs on failure too. runOnUiThread runs the task at once when already on the
        // main thread, and otherwise posts it there.
        addressActivity.runOnUiThread(new TaskRunnable(6, addressActivity, brand));
        return Unit.INSTANCE;
    }
}

package addressflow;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.brand.Brand;

import app.crm.BrandMarketCache;
import app.task.TaskRunnable;
import app.ui.ViewBindings;
import app.ui.binding.AddressBinding;
import app.util.DimensionUtil;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The brand loaded in AddressActivity.onCreate. It is cached and stored under CURRENT_BRAND_V20,
 * the CEP field and the search and drive-thru buttons are shown as far as the brand delivers or
 * has drive-thru, and TaskRunnable kind 6 finishes the screen (CEP mask, tabs, logo).
 */
public final class BrandLoadedCallback extends Lambda implements Function2 {
    public final AddressActivity activity;

    public BrandLoadedCallback(AddressActivity addressActivity) {
        super(2);
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Brand brand = (Brand) obj;
        String error = (String) obj2;
        AddressActivity addressActivity = this.activity;
        if (error != null || brand == null) {
            String message = addressActivity.getString(R.string.problemasInternet);
            Log.d("A", message);
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(addressActivity, message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = makeText;
            makeText.show();
            return Unit.INSTANCE;
        }
        BrandMarketCache.currentBrand = brand;
        CoreApplication.Companion.getPreferences().putString("CURRENT_BRAND_V20", new com.google.gson.GsonBuilder().create().toJson(brand));
        AddressBinding binding = addressActivity.binding;
        // As in AddressDialog: the delivery check runs last and wins, so a brand with neither
        // shows only the drive-thru button.
        if (!brand.getHasDrivethru()) {
            binding.findMarketsButton.setVisibility(View.VISIBLE);
            binding.drivethruSelect.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.findMarketsButton.getLayoutParams()).rightMargin = DimensionUtil.dpToPx(addressActivity, 0);
        } else {
            binding.drivethruSelect.setVisibility(View.VISIBLE);
        }
        if (!brand.getHasDelivery()) {
            binding.drivethruSelect.setVisibility(View.VISIBLE);
            binding.findMarketsButton.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.drivethruSelect.getLayoutParams()).leftMargin = DimensionUtil.dpToPx(addressActivity, 0);
        } else {
            binding.cepEditTextContainer.setVisibility(View.VISIBLE);
            binding.findMarketsButton.setVisibility(View.VISIBLE);
        }
        addressActivity.runOnUiThread(new TaskRunnable(6, addressActivity, brand));
        return Unit.INSTANCE;
    }
}

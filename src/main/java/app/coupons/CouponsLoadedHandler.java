package app.coupons;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityCouponsBinding;
import app.ui.adapters.CouponAdapterItem;
import app.ui.adapters.CouponListAdapter;
import app.ui.ViewBindings;

import kotlin.collections.CollectionsKt;

import com.caltanor.core.coupons.activities.CouponsActivity;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the coupon list with the loaded coupons, or tells the user that there are none.
 */
public final class CouponsLoadedHandler extends Lambda implements Function1 {
    public final CouponsActivity activity;

    @Override
    public final Object invoke(Object o) {
        List coupons = (List) o;
        // Null and empty lists both take the no-coupons branch.
        boolean hasCoupons = coupons != null && !coupons.isEmpty();
        CouponsActivity activity = this.activity;
        if (hasCoupons) {
            // Loaded coupons are appended after any items the activity already holds; they do not
            // replace them.
            ArrayList items = activity.items;
            ArrayList adapterItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coupons, 10));
            for (Coupon coupon : (Iterable<Coupon>) coupons) {
                adapterItems.add(new CouponAdapterItem(coupon));
            }
            items.addAll(adapterItems);
            // The first coupon is applied to the order by default
            if (items.size() > 0) {
                CurrentOrder.Companion.getInstance().setCouponCode(((CouponAdapterItem) CollectionsKt.first(items)).coupon.getCode());
            }
            ActivityCouponsBinding binding = activity.binding;
            RecyclerView recyclerView = (RecyclerView) binding.promotionReciclerview;
            // Both actions capture this same recyclerView, so a selection or toggle refreshes the
            // list that holds this adapter.
            recyclerView.setAdapter(new CouponListAdapter(items, new CouponSelectedAction(recyclerView), new CouponToggleAction(activity, recyclerView)));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        } else {
            // The log line and the toast carry the same message.
            Log.d("A", "Voc\u00ea ainda n\u00e3o possui cupons de desconto.");
            // Only one toast is shown at a time
            Toast currentToast = ViewBindings.currentToast;
            if (currentToast != null) {
                currentToast.cancel();
            }
            // The previous toast is cancelled and forgotten before the new one is stored, so
            // ViewBindings.currentToast only ever holds the latest toast.
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(activity, "Voc\u00ea ainda n\u00e3o possui cupons de desconto.", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }

    public CouponsLoadedHandler(CouponsActivity activity) {
        super(1);
        this.activity = activity;
    }
}

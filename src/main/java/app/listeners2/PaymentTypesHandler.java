/*
 * Handles the payment-type load for MarketInfoActivity. With no error message, it filters the
 * received list and shows it in the payment types recycler view through a new PaymentTypeAdapter.
 * With a message, it logs it under tag "A" and shows it as a long toast. That toast replaces any
 * earlier one through the shared ViewBindings.currentToast slot.
 */
package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import app.ui.ViewBindings;
import app.ui.adapters.PaymentTypeAdapter;
import app.databinding.MarketInfoBinding;
import com.caltanor.core.activities.MarketInfoActivity;
import com.caltanor.core.model.PaymentType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentTypesHandler extends Lambda<kotlin.Unit> implements Function2<Object, Object, kotlin.Unit> {
    public final MarketInfoActivity activity;

    public PaymentTypesHandler(MarketInfoActivity marketInfoActivity) {
        super(2);
        this.activity = marketInfoActivity;
    }

    @Override
    public final kotlin.Unit invoke(Object object, Object errorMessage) {
        List paymentTypes = (List) object;
        String errorMsg = (String) errorMessage;
        // The list must be non-null even when an error is reported, or this check throws before
        // the error is shown.
        Intrinsics.checkNotNullParameter(paymentTypes, "paymentTypes");
        if (errorMsg == null) {
            ArrayList filteredPaymentTypes = PaymentType.Companion.filterPaymentTypes(paymentTypes);
            // A fresh adapter replaces any earlier one on every successful call.
            PaymentTypeAdapter adapter = new PaymentTypeAdapter(filteredPaymentTypes);
            MarketInfoBinding activityMarketInfoBinding = this.activity.binding;
            if (activityMarketInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMarketInfoBinding.paymentTypesRecyclerView.setAdapter(adapter);
        } else {
            Log.d("A", errorMsg);
            // Replace any toast that is still showing
            Toast currentToast = ViewBindings.currentToast;
            if (currentToast != null) {
                currentToast.cancel();
            }
            // The slot is cleared at once, so it never keeps a cancelled toast while the new one
            // is built.
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(this.activity, errorMsg, Toast.LENGTH_LONG);
            // The toast is stored in the shared ViewBindings slot so that the next error can cancel
            // it before showing its own.
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

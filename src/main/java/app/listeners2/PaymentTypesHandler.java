package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import app.common.ToastHelper;
import app.ui.adapters.PaymentTypeAdapter;
import app.ui.binding.ActivityMarketInfoBinding;
import com.caltanor.core.activities.MarketInfoActivity;
import com.caltanor.core.model.PaymentType;

import java.util.ArrayList;
import java.util.List;
import lg.p_2;
import mg.j_2;
import mg.k_2;

/**
 * Two-argument callback that receives the payment types and an error message. A null message means
 * success.
 */
public final class PaymentTypesHandler extends k_2 implements p_2 {
    public final MarketInfoActivity activity;

    public PaymentTypesHandler(MarketInfoActivity marketInfoActivity) {
        super(2);
        this.activity = marketInfoActivity;
    }

    @Override
    public final Object invoke(Object object, Object errorMessage) {
        List paymentTypes = (List) object;
        String errorMsg = (String) errorMessage;
        j_2.f(paymentTypes, "paymentTypes");
        // On success the list goes into the RecyclerView. On failure the screen keeps its old
        // adapter and only a toast is shown.
        if (errorMsg == null) {
            // Only the filtered list reaches the adapter, so the screen may show fewer types than
            // it received.
            ArrayList filteredPaymentTypes = PaymentType.Companion.filterPaymentTypes(paymentTypes);
            PaymentTypeAdapter adapter = new PaymentTypeAdapter(filteredPaymentTypes);
            ActivityMarketInfoBinding activityMarketInfoBinding = this.activity.binding;
            // A missing binding ends in a NullPointerException from "throw null".
            if (activityMarketInfoBinding == null) {
                j_2.l("binding");
                throw null;
            }
            activityMarketInfoBinding.paymentTypesRecyclerView.setAdapter(adapter);
        } else {
            Log.d("A", errorMsg);
            // Replace any toast that is still showing
            Toast currentToast = ToastHelper.currentToast;
            if (currentToast != null) {
                currentToast.cancel();
            }
            ToastHelper.currentToast = null;
            Toast toast = Toast.makeText(this.activity, errorMsg, Toast.LENGTH_LONG);
            // The toast is stored in the shared ToastHelper slot so that the next error can cancel
            // it before showing its own.
            ToastHelper.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return ag.p_2.a;
    }
}

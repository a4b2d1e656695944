/*
 * Zero-argument callback that shows an OrderResultDialog with the status "accepted" in the
 * fragment's context. The dialog gets the order value from the captured response and the number
 * stored under LAST_ORDER_NUMBER_V20. It differs from DeniedOrderDialogAction only in the status
 * string.
 */
package app.catalog;

import android.content.Context;

import app.checkout.OrderResultDialog;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.api.responses.CaptureUpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcceptedOrderDialogAction extends Lambda implements Function0 {
    public final SectionedProductsFragment fragment;
    public final CaptureUpResponse response;

    public AcceptedOrderDialogAction(SectionedProductsFragment sectionedProductsFragment, CaptureUpResponse captureUpResponse) {
        super(0);
        this.fragment = sectionedProductsFragment;
        this.response = captureUpResponse;
    }

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the callback runs.
        Context context = this.fragment.requireContext();
        double orderValue = this.response.getOrderValue();
        String str = CoreApplication.currentTag;
        // The order number is read from preferences when invoke runs, not when the action is
        // built, so it reflects the latest stored value.
        new OrderResultDialog(context, "accepted", orderValue, CoreApplication.Companion.getDatabase().getInt("LAST_ORDER_NUMBER_V20")).show();
        return Unit.INSTANCE;
    }
}

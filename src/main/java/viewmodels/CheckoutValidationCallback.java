package viewmodels;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;

import com.caltanor.core.model.Market;
import com.caltanor.core.model.PaymentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Lambda;
import landetia.LandeTiaViewModel;

/**
 * Answer of the market status check made before an order is sent (GET v2 /markets/{m}). A market
 * that answers goes on to the order creation; one that cannot be reached ends the submission with
 * the order not accepted.
 */
public final class CheckoutValidationCallback extends Lambda<Unit> implements Function2<Market, String, Unit> {
    public final LandeTiaViewModel viewModel;
    public final PaymentType paymentType;
    public final Function7 callback;

    public CheckoutValidationCallback(LandeTiaViewModel viewModel, PaymentType paymentType, Function7 callback) {
        super(2);
        this.viewModel = viewModel;
        this.paymentType = paymentType;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Market market, String error) {
        if (market != null && error == null) {
            this.viewModel.createOrder(this.paymentType, this.callback);
        } else {
            ((MutableLiveData) this.viewModel.submitting.getValue()).setValue(Boolean.FALSE);
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Boolean no = Boolean.FALSE;
            this.callback.invoke(no, no, no, no, null, null, null);
        }
        return Unit.INSTANCE;
    }
}

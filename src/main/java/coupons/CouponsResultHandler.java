package coupons;

import android.app.Dialog;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CouponsResultHandler extends Lambda implements Function2 {
    public final CouponsViewModel viewModel;

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        String error = (String) o1;
        // Close the loading dialog if it is still visible
        Dialog loadingDialog = com.google.gson.internal.b.a_4;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        // Three outcomes. A non-empty list is posted as is, an error posts null, and no error with
        // a null or empty list posts kotlin.collections.EmptyList.INSTANCE.
        if (error == null && list != null && !list.isEmpty()) {
            this.viewModel.getCoupons().setValue(list);
        } else if (error != null) {
            this.viewModel.getCoupons().setValue(null);
        } else {
            this.viewModel.getCoupons().setValue(kotlin.collections.EmptyList.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CouponsResultHandler(CouponsViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}

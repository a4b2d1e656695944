package coupons;

import android.app.Dialog;
import java.util.List;
import lg.p_2;
import mg.k_2;

public final class CouponsResultHandler extends k_2 implements p_2 {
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
        // a null or empty list posts bg.t_2.a_4.
        if (error == null && list != null && !list.isEmpty()) {
            this.viewModel.getCoupons().k(list);
        } else if (error != null) {
            this.viewModel.getCoupons().k(null);
        } else {
            this.viewModel.getCoupons().k(bg.t_2.a_4);
        }
        return ag.p_2.a;
    }

    public CouponsResultHandler(CouponsViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }
}

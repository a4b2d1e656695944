package callbacks;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.activities.ProductListDetailActivity;
import com.caltanor.core.model.Customer;

import app.listeners2.DialogClickListener2;
import app.listeners2.LoadProductListAction;
import app.listeners2.ShareProductListAction;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the phone lookup when sharing a list (customer, error): a customer of the app with that
 * phone is invited to the list (LoadProductListAction); for anyone else the answer is shown and
 * the list can be shared as a text with a link to the app (ShareProductListAction).
 */
public final class SearchResultListener extends Lambda<Unit> implements Function2<Customer, String, Unit> {
    public final ProductListDetailActivity activity;
    public final String phone;

    public SearchResultListener(ProductListDetailActivity activity, String phone) {
        super(2);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final Unit invoke(Customer customer, String error) {
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (customer != null) {
            new LoadProductListAction(this.activity, this.phone).invoke();
        } else {
            new AlertDialog.Builder(this.activity, R.style.AppCompatAlertDialogStyle)
                    .setTitle(R.string.share_list)
                    .setMessage(error)
                    .setPositiveButton(R.string.share_list,
                            new DialogClickListener2(new ShareProductListAction(this.activity), 2))
                    .setNegativeButton(R.string.cancelar, null)
                    .show();
        }
        return Unit.INSTANCE;
    }
}

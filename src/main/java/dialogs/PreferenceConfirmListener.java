package dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.products.model.Product;

import app.listeners2.ActionClickListener;

/**
 * The confirm button of the V2 cart's note dialog: the shared app.listeners2.ActionClickListener,
 * whose mode 1 stores the typed note as the product's preference and redraws the rows.
 */
public final class PreferenceConfirmListener implements DialogInterface.OnClickListener {
    private final ActionClickListener listener;

    public PreferenceConfirmListener(EditText input, Product product, CartActivityV2 activity, int mode) {
        this.listener = new ActionClickListener(input, product, activity, mode);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.onClick(dialog, which);
    }
}

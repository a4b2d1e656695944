package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.ProductListActivity;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of deleting a shopping list (null on success, else the error text): the lists are loaded
 * again, or the error is shown as a long toast that replaces the one on screen.
 */
public final class ProductListRefreshCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ProductListActivity activity;

    public ProductListRefreshCallback(ProductListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String error) {
        if (error == null) {
            this.activity.loadProductLists();
        } else {
            String message = "Ocorreram erros ao excluir sua lista (" + error + ")";
            Log.d("A", message);
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            toast.show();
        }
        return Unit.INSTANCE;
    }
}

package app.listeners2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.ui.ViewBindings;
import com.caltanor.core.activities.ProductDetailActivity;

import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of saving the product shown on the detail screen in a new list. A null string means
 * success; any other string is the error text.
 */
public final class ProductListCreatedCallback extends Lambda implements Function1 {
    public final ProductDetailActivity activity;

    public ProductListCreatedCallback(ProductDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        showResult(activity, (String) error);
        return Unit.INSTANCE;
    }

    /**
     * The toast of every list save from a product detail screen: "Lista salva", or the error in a
     * fixed message. It replaces any toast still shown.
     */
    public static void showResult(Context context, String error) {
        String message = error == null ? context.getString(R.string.saved_list)
                : "Ocorreram erros ao salvar sua lista (" + error + ")";
        Log.d("A", message);
        Toast toast = ViewBindings.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        ViewBindings.currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        ViewBindings.currentToast.show();
    }
}

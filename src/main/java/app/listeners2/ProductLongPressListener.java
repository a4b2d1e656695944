package app.listeners2;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.caltanor.core.products.model.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the item lookup the cart's continue button makes before checkout (product, related
 * products, error): the loading dialog closes and the way to checkout goes on (continueAction).
 */
public class ProductLongPressListener extends Lambda<Unit> implements Function3<Product, List<Product>, String, Unit> {
    public final CartContinueAction continueAction;
    public final AppCompatActivity activity;

    public ProductLongPressListener(CartContinueAction continueAction, AppCompatActivity activity) {
        super(3);
        this.continueAction = continueAction;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Product product, List<Product> relatedProducts, String error) {
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.continueAction.proceed();
        return Unit.INSTANCE;
    }
}

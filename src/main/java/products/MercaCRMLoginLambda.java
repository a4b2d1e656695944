/*
 * Opens the login screen from the products activity. It builds an explicit intent for the login
 * activity, adds an int extra, and starts it through the activity's resultLauncher.
 */
package products;

import kotlin.Unit;

import android.content.Intent;

import com.caltanor.core.mercacrm.activities.MercaCRMForYouLoginActivity;
import com.caltanor.core.products.activities.ProductsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MercaCRMLoginLambda extends Lambda implements Function0 {
    public final ProductsActivity activity;

    public MercaCRMLoginLambda(ProductsActivity productsActivity) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = productsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        new MercaCRMForYouLoginActivity();
        ProductsActivity productsActivity = this.activity;
        Intent intent = new Intent(productsActivity, MercaCRMForYouLoginActivity.class);
        // The login screen receives the extra "resultCode" set to 1.
        intent.putExtra("resultCode", 1);
        // Starting through resultLauncher rather than startActivity routes the login screen's
        // outcome back to that launcher.
        productsActivity.resultLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}

/*
 * Opens the login screen from the second products activity. It sends an explicit intent carrying
 * the int extra "resultCode" set to 1, started through the activity's crmLoginLauncher.
 */
package products;

import kotlin.Unit;

import android.content.Intent;

import com.caltanor.core.mercacrm.activities.MercaCRMForYouLoginActivity;
import com.caltanor.core.products.activities.ProductsActivityV2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProductsV2MercaCRMLoginLambda extends Lambda implements Function0 {
    public final ProductsActivityV2 activity;

    public ProductsV2MercaCRMLoginLambda(ProductsActivityV2 productsActivityV2) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = productsActivityV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        new MercaCRMForYouLoginActivity();
        ProductsActivityV2 productsActivityV2 = this.activity;
        Intent intent = new Intent(productsActivityV2, MercaCRMForYouLoginActivity.class);
        // The login screen receives the extra "resultCode" set to 1.
        intent.putExtra("resultCode", 1);
        // Starting through crmLoginLauncher rather than startActivity routes the login screen's
        // outcome back to that launcher.
        productsActivityV2.crmLoginLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}

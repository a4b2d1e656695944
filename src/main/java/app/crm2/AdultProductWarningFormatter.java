/*
 * Turns one product into the localized age-restriction warning by inserting the product's
 * description into the string resource. AdultItemsCallback uses it to format each removed product
 * while joining the warnings.
 */
package app.crm2;

import androidx.appcompat.app.AppCompatActivity;

import com.caltanor.core.products.model.Product;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

public final class AdultProductWarningFormatter extends Lambda implements Function1 {
    public final AppCompatActivity activity;

    @Override
    public final Object invoke(Object o) {
        Product product = (Product) o;
        // A null product throws here, before any resource lookup.
        Intrinsics.checkNotNullParameter(product, "product");
        Object[] args = {product.getDescription()};
        String string = activity.getString(R.string.age_18_restricted_product_warning, args);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(\n    \u2026                        )");
        return string;
    }

    public AdultProductWarningFormatter(AppCompatActivity activity) {
        super(1);
        this.activity = activity;
    }
}

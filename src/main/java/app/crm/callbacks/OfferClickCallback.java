package app.crm.callbacks;

import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * What a tap on a store offer's card does with its product.
 */
public abstract class OfferClickCallback extends Lambda<Unit> implements Function1<Product, Unit> {
    protected OfferClickCallback() {
        super(1);
    }
}

/*
 * A Function0 that finishes the ProductDetailActivityV2 it was given and returns Unit, for code
 * that takes a no-argument callback.
 */
package app.listeners2;

import com.caltanor.core.activities.ProductDetailActivityV2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FinishActivityAction extends Lambda implements Function0 {

    public final ProductDetailActivityV2 activity;

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(ProductDetailActivityV2 productDetailActivityV2) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = productDetailActivityV2;
    }
}

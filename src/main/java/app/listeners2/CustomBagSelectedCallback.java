package app.listeners2;

import com.caltanor.core.model.CustomBag;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A custom bag picked on the checkout details screen goes on the order (null for none).
 */
public final class CustomBagSelectedCallback extends Lambda<Unit> implements Function1<CustomBag, Unit> {
    public CustomBagSelectedCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(CustomBag bag) {
        CurrentOrder.Companion.getInstance().setCustomBag(bag);
        return Unit.INSTANCE;
    }
}

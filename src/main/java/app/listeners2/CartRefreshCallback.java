package app.listeners2;

import com.caltanor.core.activities.CartActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of adding the V2 cart to one of the customer's lists (null on success, else the error):
 * the same message as saving it as a new list (SaveListV2ResultHandler).
 */
public final class CartRefreshCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final CartActivityV2 activity;

    public CartRefreshCallback(CartActivityV2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String error) {
        new SaveListV2ResultHandler(this.activity).invoke(error);
        return Unit.INSTANCE;
    }
}

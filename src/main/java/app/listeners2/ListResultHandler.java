package app.listeners2;

import com.caltanor.core.activities.CartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of adding the cart to one of the customer's lists (null on success, else the error): the
 * same message as saving the cart as a new list (SaveListResultHandler).
 */
public final class ListResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final CartActivity activity;

    public ListResultHandler(CartActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String error) {
        new SaveListResultHandler(this.activity).invoke(error);
        return Unit.INSTANCE;
    }
}

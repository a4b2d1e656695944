/*
 * Failure branch of a customer lookup: on any ApiError it tells the callback that there is no
 * customer by passing null.
 */
package app.crm2;

import com.caltanor.core.model.crm.IzioCRMCustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerFailureHandler extends Lambda implements Function1 {
    public final Function1<IzioCRMCustomer, Unit> $callback;

    public CustomerFailureHandler(Function1<? super IzioCRMCustomer, Unit> function1) {
        super(1);
        this.$callback = (Function1<IzioCRMCustomer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object o) {
        // A null error throws before the callback runs. The error's details are never passed on.
        Intrinsics.checkNotNullParameter((http.ApiError) o, "it");
        this.$callback.invoke(null);
        return Unit.INSTANCE;
    }
}

package services;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The club's (Mercafacil) loyalty lookup of a CPF: true when the club answers with the member,
 * false when it does not know the CPF or the call fails.
 */
public final class LoyaltyHandler extends Lambda implements kotlin.jvm.functions.Function3 {
    public final Function1<Boolean, Unit> callback;

    public LoyaltyHandler(Function1<? super Boolean, Unit> callback) {
        super(3);
        this.callback = (Function1) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        callback.invoke(((ApiResult) resultArg).getError() == null);
        return Unit.INSTANCE;
    }
}

package app.crm;

import http.ApiRequest;
import http.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import c8.ApiResult;

/**
 * Serves as the single shared response handler for transaction event posts. It casts its three
 * arguments to the request, response and result types and passes each of them to n_2.h with a
 * label.
 */
public final class TransactionEventCallback extends Lambda implements Function3 {
    public static final TransactionEventCallback INSTANCE;

    // The tracking response is ignored.
    @Override
    public final Object invoke(Object request, Object response, Object result) {
        // Any argument of a different type makes its cast throw ClassCastException.
        androidx.fragment.app.n_2.h((ApiRequest) request, "<anonymous parameter 0>", (ApiResponse) response, "<anonymous parameter 1>",
                (ApiResult) result, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }

    public TransactionEventCallback() {
        // Arity 3: the request, the response and the result.
        super(3);
    }

    static {
        TransactionEventCallback instance = new TransactionEventCallback();
        INSTANCE = instance;
    }
}

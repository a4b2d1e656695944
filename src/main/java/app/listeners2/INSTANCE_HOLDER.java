/*
 * A three-argument function shared through INSTANCE. invoke casts its arguments to ApiRequest,
 * ApiResponse and ApiResult, hands each with a parameter label to a helper, and returns Unit.
 * Arguments of other types throw ClassCastException.
 */
package app.listeners2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Callback that ignores all three of its arguments
public final class INSTANCE_HOLDER extends Lambda implements Function3 {
    public static final INSTANCE_HOLDER INSTANCE = new INSTANCE_HOLDER();

    public INSTANCE_HOLDER() {
        super(3);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        androidx.fragment.app.n_2.h((http.ApiRequest) object, "<anonymous parameter 0>", (http.ApiResponse) object2, "<anonymous parameter 1>",
                (c8.ApiResult) object3, "<anonymous parameter 2>");
        return kotlin.Unit.INSTANCE;
    }
}

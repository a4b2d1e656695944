package app.catalog;

import http.ApiRequest;
import http.ApiResponse;
import c8.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Reply to the recommendation click link sent when a recommended product is dropped on the cart
 * button; the link only records the click, so the reply is not read.
 */
public final class MixUrlCallback extends Lambda implements Function3 {
    public static final MixUrlCallback INSTANCE = new MixUrlCallback();

    public MixUrlCallback() {
        super(3);
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        return Unit.INSTANCE;
    }
}

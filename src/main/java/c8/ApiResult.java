package c8;

import http.ApiError;

import kotlin.jvm.functions.Function1;

/**
 * The third argument every response handler receives: either the value of a successful call (the
 * body text, its JSON or its parsed object, depending on how ApiCaller sent it) or the error.
 */
public final class ApiResult<V> {
    public final V value;
    public final ApiError error;

    private ApiResult(V value, ApiError error) {
        this.value = value;
        this.error = error;
    }

    public static <V> ApiResult<V> success(V value) {
        return new ApiResult<>(value, null);
    }

    public static <V> ApiResult<V> failure(ApiError error) {
        return new ApiResult<>(null, error);
    }

    public final boolean isSuccess() {
        return error == null;
    }

    public final V getValue() {
        return value;
    }

    public final ApiError getError() {
        return error;
    }

    /** Runs the function with the value when the call succeeded. */
    public static void onSuccess(ApiResult<?> result, Function1 function) {
        if (result.error == null) {
            function.invoke(result.value);
        }
    }

    /** Runs the function with the ApiError when the call failed. */
    public static void onFailure(ApiResult<?> result, Function1 function) {
        if (result.error != null) {
            function.invoke(result.error);
        }
    }
}

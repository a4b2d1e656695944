package app.syvenix.api;

import c8.ApiResult;

import http.ApiError;
import http.ApiResponse;
import http.ResponseParser;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A response handler of SyvenixApiClient: the answer goes to the handler of app.api.service that
 * reads the same endpoint for MarketApiService. Where that handler takes the parsed model but
 * this client sent the call for its text, the parser reads the text first (a body it can't read
 * fails the call, as ApiCaller does for a parsed call).
 */
abstract class ForwardingReply extends Lambda implements Function3 {
    private final Function3 handler;
    private final ResponseParser<?> parser;

    ForwardingReply(Function3 handler) {
        this(handler, null);
    }

    ForwardingReply(Function3 handler, ResponseParser<?> parser) {
        super(3);
        this.handler = handler;
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object request, Object response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        if (parser != null && apiResult.isSuccess()) {
            try {
                apiResult = ApiResult.success(parser.deserialize((String) apiResult.value));
            } catch (RuntimeException e) {
                apiResult = ApiResult.failure(new ApiError(e.getMessage(), e, (ApiResponse) response));
            }
        }
        return handler.invoke(request, response, apiResult);
    }
}

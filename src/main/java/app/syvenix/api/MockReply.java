package app.syvenix.api;

import android.os.Handler;
import android.os.Looper;

import c8.ApiResult;

import http.ResponseParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import responses.JsonResponse;

/**
 * Answers a SyvenixApiClient call from a bundled mock: SyvenixApiClient.loadMock hands over the
 * file's text, which goes as the successful answer of the endpoint to the handler of
 * app.api.service that reads it (after the parser, where that handler takes the parsed model).
 * The answer is delivered on the main thread, as ApiCaller delivers the network's.
 */
abstract class MockReply extends Lambda implements Function1 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Function3 handler;
    private final ResponseParser<?> parser;

    MockReply(Function3 handler) {
        this(handler, null);
    }

    MockReply(Function3 handler, ResponseParser<?> parser) {
        super(1);
        this.handler = handler;
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object mock) {
        String text = ((JsonResponse) mock).content;
        final ApiResult result = ApiResult.success(parser == null ? text : parser.deserialize(text));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.invoke(null, null, result);
            }
        });
        return Unit.INSTANCE;
    }
}

/*
 * Turns an ApiRequest into an OkHttp request, runs it asynchronously and reports the outcome to a
 * three-argument handler. Every public method calls dispatch, and they differ only in the Reading
 * mode and the optional parser. dispatch builds the request and queues it on HttpClientConfig's
 * client. A bad url, a transport error, an unreadable body, a non-2xx status or a reading error
 * each becomes a failed ApiResult. deliver then posts the handler call with the original request,
 * an ApiResponse holding url, status, message and raw bytes, and the result.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import c8.ApiResult;

import http.ApiError;
import http.ApiRequest;
import http.ApiResponse;
import http.ResponseParser;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import responses.JsonResponse;

/**
 * Sends requests with the shared client of HttpClientConfig. Each call runs off the main thread;
 * its handler is invoked on the main thread with (request, response, result). A status outside
 * 2xx, or no answer at all, arrives as a failed result holding an ApiError.
 *
 * The success value depends on the method used: the body text (enqueue, send, call), the body as
 * JSON (execute, sendJson, sendAsync, sendWithBody) or what the parser makes of the body
 * (enqueueParsed, callMapped).
 */
public final class ApiCaller {
    /**
     * The content type of every body this class sends, including empty ones.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Bound to the main looper, so handler calls are posted to the main thread even for requests
     * that fail before being sent.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiCaller() {
    }

    public static void enqueue(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.TEXT, null);
    }

    /** Same as enqueue; used where the answer is not waited for. */
    public static void send(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.TEXT, null);
    }

    public static void call(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.TEXT, null);
    }

    /**
     * The parser is passed on unchecked; with a null parser, read throws and the 2xx answer
     * arrives as a failed result.
     */
    public static <T> void enqueueParsed(ApiRequest request, ResponseParser<T> parser, Function3 handler) {
        dispatch(request, handler, Reading.PARSED, parser);
    }

    public static <T> void callMapped(ApiRequest request, ResponseParser<T> parser, Function3 handler) {
        dispatch(request, handler, Reading.PARSED, parser);
    }

    /** The success value is the body as JSON (a JsonResponse). */
    public static void execute(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.JSON, null);
    }

    public static void sendJson(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.JSON, null);
    }

    public static void sendAsync(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.JSON, null);
    }

    public static void sendWithBody(ApiRequest request, Function3 handler) {
        dispatch(request, handler, Reading.JSON, null);
    }

    /**
     * Chooses how a 2xx body becomes the success value; read applies it.
     */
    private enum Reading { TEXT, JSON, PARSED }

    private static void dispatch(final ApiRequest request, final Function3 handler, final Reading reading, final ResponseParser<?> parser) {
        Request httpRequest;
        // toHttpRequest throws IllegalArgumentException for a url HttpUrl.get rejects; that case
        // is reported with status -1 and no bytes, and no network call is made.
        try {
            httpRequest = toHttpRequest(request);
        } catch (IllegalArgumentException e) {
            deliver(handler, request, new ApiResponse(request.url, -1, "", new byte[0]),
                    ApiResult.failure(new ApiError(e.getMessage(), e, new ApiResponse(request.url, -1, "", new byte[0]))));
            return;
        }
        // enqueue runs the call on OkHttp's threads, so both callbacks below start off the main
        // thread and reach the handler only through deliver.
        HttpClientConfig.Holder.getInstance().client().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No response arrived, so the ApiResponse gets status -1, an empty message and no
                // bytes.
                ApiResponse response = new ApiResponse(request.url, -1, "", new byte[0]);
                deliver(handler, request, response, ApiResult.failure(new ApiError(e.getMessage(), e, response)));
            }

            @Override
            public void onResponse(Call call, Response httpResponse) throws IOException {
                byte[] data;
                // Try-with-resources closes the body in every case, and a null body counts as
                // empty.
                try (ResponseBody body = httpResponse.body()) {
                    data = body != null ? body.bytes() : new byte[0];
                } catch (IOException e) {
                    // The headers arrived but the body could not be read, so the real status is
                    // kept while the bytes stay empty.
                    ApiResponse failed = new ApiResponse(request.url, httpResponse.code(), httpResponse.message(), new byte[0]);
                    deliver(handler, request, failed, ApiResult.failure(new ApiError(e.getMessage(), e, failed)));
                    return;
                }
                ApiResponse response = new ApiResponse(request.url, httpResponse.code(), httpResponse.message(), data);
                if (!httpResponse.isSuccessful()) {
                    // trim drops the trailing space when the status message is empty: code 404
                    // with no message gives "HTTP Exception 404 " and then "HTTP Exception 404".
                    String message = ("HTTP Exception " + httpResponse.code() + " " + httpResponse.message()).trim();
                    // The body of a non-2xx answer is still kept in the response, so a handler can
                    // read error details from it.
                    deliver(handler, request, response, ApiResult.failure(new ApiError(message, null, response)));
                    return;
                }
                // The body is always decoded as UTF-8, whatever charset the response declares.
                String content = new String(data, StandardCharsets.UTF_8);
                ApiResult<?> result;
                try {
                    // Any exception from reading or parsing becomes a failed result that still
                    // carries the 2xx response.
                    result = ApiResult.success(read(content, reading, parser));
                } catch (Exception e) {
                    result = ApiResult.failure(new ApiError(e.getMessage(), e, response));
                }
                deliver(handler, request, response, result);
            }
        });
    }

    private static Object read(String content, Reading reading, ResponseParser<?> parser) throws Exception {
        switch (reading) {
            case JSON:
                // nextValue reads only the first JSON value, so a bare string, number, boolean or
                // null is rejected here, and an empty body throws from nextValue itself.
                Object value = new JSONTokener(content).nextValue();
                if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                    throw new IllegalStateException("Not a JSON object or array: " + content);
                }
                // The JsonResponse is built from the raw text, not from the value just read.
                return new JsonResponse(content);
            case PARSED:
                return parser.deserialize(content);
            default:
                return content;
        }
    }

    private static void deliver(final Function3 handler, final ApiRequest request, final ApiResponse response, final ApiResult<?> result) {
        // With a null handler, the result is dropped and nothing is posted.
        if (handler == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.invoke(request, response, result);
            }
        });
    }

    /**
     * Parameters go in the query string; a null value is left out and a list or array value is
     * sent as one key[] entry per element.
     */
    private static Request toHttpRequest(ApiRequest request) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, which dispatch catches.
        HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
        if (request.params != null) {
            for (Pair<String, ?> param : request.params) {
                Object value = param.getSecond();
                // For example, the param ("ids", [3, 5]) adds ids[]=3&ids[]=5, while an empty list
                // adds nothing, so that key is absent from the query.
                if (value instanceof Iterable) {
                    for (Object element : (Iterable<?>) value) {
                        url.addQueryParameter(param.getFirst() + "[]", String.valueOf(element));
                    }
                } else if (value instanceof Object[]) {
                    for (Object element : (Object[]) value) {
                        url.addQueryParameter(param.getFirst() + "[]", String.valueOf(element));
                    }
                } else if (value != null) {
                    url.addQueryParameter(param.getFirst(), value.toString());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        // request.headers must not be null; header() replaces an earlier value of the same name.
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = null;
        switch (request.method) {
            case POST:
            case PUT:
            case PATCH:
                // OkHttp requires a body for POST, PUT and PATCH, so a missing body is sent as an
                // empty string with the JSON type.
                body = RequestBody.create(request.body != null ? request.body : "", JSON);
                break;
            case DELETE:
                // DELETE is the one method here that may go either with or without a body.
                body = request.body != null ? RequestBody.create(request.body, JSON) : null;
                break;
            // Any other method, such as GET, sends no body, because OkHttp rejects a body on GET.
            default:
                break;
        }
        // The enum constant's name is used as the HTTP verb, so each constant must be spelled
        // exactly as its verb.
        return builder.method(request.method.name(), body).build();
    }
}

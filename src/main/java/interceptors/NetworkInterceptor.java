/*
 * Times each request from when it is handed down the chain until its response returns, logs
 * method, URL, status code and elapsed milliseconds under the "HTTP" tag, and passes the response
 * back unchanged.
 */
package interceptors;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each exchange on the wire: method, URL, status and time taken.
 */
public final class NetworkInterceptor implements Interceptor {
    public static final NetworkInterceptor INSTANCE = new NetworkInterceptor();

    private NetworkInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates, so 1,999,999 ns logs as 1 ms.
        long millis = (System.nanoTime() - start) / 1000000L;
        Log.d("HTTP", request.method() + " " + request.url() + " -> " + response.code() + " (" + millis + " ms)");
        return response;
    }
}

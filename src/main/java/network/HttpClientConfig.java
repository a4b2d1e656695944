package network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The shared settings of the HTTP client: the application interceptors and the network
 * interceptors that CoreApplication adds at start. ApiCaller builds every call's client from them,
 * so each interceptor runs on every call.
 */
public final class HttpClientConfig {
    public static final Companion Companion = new Companion();

    public final List<Interceptor> interceptors = new ArrayList<>();
    public final List<Interceptor> networkInterceptors = new ArrayList<>();

    /** Holds the connection pool and dispatcher that all calls share. */
    private final OkHttpClient baseClient = new OkHttpClient();

    /**
     * A client with the interceptors as they are now, in the order they were added.
     */
    public final OkHttpClient client() {
        OkHttpClient.Builder builder = baseClient.newBuilder();
        for (Interceptor interceptor : new ArrayList<>(interceptors)) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : new ArrayList<>(networkInterceptors)) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Holder {
        private static final HttpClientConfig INSTANCE = new HttpClientConfig();

        public static HttpClientConfig getInstance() {
            return INSTANCE;
        }
    }
}

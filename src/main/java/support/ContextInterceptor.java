package support;

import android.content.Context;

import app.crm.PreferencesStore;

import com.caltanor.core.AppEnvironment;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the calls to the app's backend with the customer's access token (CURRENT_ACCESS_TOKEN_V2,
 * stored at sign-in) as a Bearer Authorization header. Other hosts and calls made before any
 * sign-in go out unchanged.
 */
public final class ContextInterceptor implements Interceptor {
    public final Context context;

    public ContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        HttpUrl apiUrl = config != null ? HttpUrl.parse(config.apiUrl) : null;
        String token = new PreferencesStore(context).getString("CURRENT_ACCESS_TOKEN_V2");
        if (apiUrl == null || token.isEmpty() || !apiUrl.host().equals(request.url().host())
                || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}

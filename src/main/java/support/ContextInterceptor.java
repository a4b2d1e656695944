package support;

import android.content.Context;

import app.crm.PreferencesStore;

import com.caltanor.core.AppEnvironment;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the calls to the app's backend with the customer's access token (CURRENT_ACCESS_TOKEN_V2,
 * stored at sign-in) as a Bearer Authorization header. When that token has been blanked and a
 * refresh token (REFRESH_ACCESS_TOKEN_V2) is stored, a new pair is asked for first (POST
 * {apiUrl}/mapp/v3/auth/token {refresh_token}) and stored. Other hosts and calls made before any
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
        PreferencesStore store = new PreferencesStore(context);
        String token = store.getString("CURRENT_ACCESS_TOKEN_V2");
        String refreshToken = store.getString("REFRESH_ACCESS_TOKEN_V2");
        if (apiUrl != null && token.isEmpty() && !refreshToken.isEmpty() && apiUrl.host().equals(request.url().host())
                && !request.url().encodedPath().endsWith("/auth/token")) {
            token = renew(chain, config.apiUrl, refreshToken, store);
        }
        if (apiUrl == null || token.isEmpty() || !apiUrl.host().equals(request.url().host())
                || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }

    /** The renewed access token, stored with its refresh token; "" when the backend refuses. */
    private static String renew(Chain chain, String apiUrl, String refreshToken, PreferencesStore store) throws IOException {
        String body;
        try {
            body = new JSONObject().put("refresh_token", refreshToken).toString();
        } catch (JSONException e) {
            return "";
        }
        Request renewal = new Request.Builder().url(apiUrl + "/mapp/v3/auth/token")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = chain.proceed(renewal)) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            JSONObject tokens = new JSONObject(response.body().string());
            store.putString("CURRENT_ACCESS_TOKEN_V2", tokens.getString("access_token"));
            store.putString("REFRESH_ACCESS_TOKEN_V2", tokens.optString("refresh_token", refreshToken));
            return tokens.getString("access_token");
        } catch (JSONException e) {
            return "";
        }
    }
}

/*
 * Rewrites each request passing through the shared interceptor so it carries a User-Agent header
 * built from the environment's app config and the device's Android release, then continues the
 * chain with the rebuilt request.
 */
package interceptors;

import android.os.Build;

import com.caltanor.core.AppEnvironment;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import support.AppConfig;

/**
 * Names the app on every call: User-Agent "<applicationId>/<appVersion> (Android <release>)".
 */
public final class ApplicationInterceptor implements Interceptor {
    public static final ApplicationInterceptor INSTANCE = new ApplicationInterceptor();

    private ApplicationInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        // Without a config the name is just "app", giving "app (Android <release>)".
        String app = config != null ? config.applicationId + "/" + config.appVersion : "app";
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", app + " (Android " + Build.VERSION.RELEASE + ")")
                .build());
    }
}

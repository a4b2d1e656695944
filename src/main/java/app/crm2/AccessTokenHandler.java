/*
 * Handles a successful token response: it reads the access and refresh tokens from the JSON body,
 * stores both in the local database, then reports the access token to the callback with a null
 * second argument. A missing "access_token" makes getString throw a JSONException, which passes on
 * unchecked through rethrow, so nothing is stored and the callback is not called.
 */
package app.crm2;

import com.caltanor.core.Storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class AccessTokenHandler extends Lambda implements Function1 {
    /**
     * Receives the access token first and null second on success.
     */
    public final Function2<String, String, Unit> callback;

    public AccessTokenHandler(Function2<? super String, ? super String, Unit> function2) {
        super(1);
        this.callback = (Function2) function2;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject b;
            String refreshToken;
            responses.JsonResponse apiResponse = (responses.JsonResponse) o;
            Intrinsics.checkNotNullParameter(apiResponse, "it");
            b = apiResponse.getBody();
            String accessToken = b.getString("access_token");
            // optString yields an empty string when "refresh_token" is absent, so "" is what gets
            // stored under the refresh key.
            refreshToken = b.optString("refresh_token");
            Storage.serviceLocator.getDatabase().putString("CURRENT_ACCESS_TOKEN_V2", accessToken);
            Storage.serviceLocator.getDatabase().putString("REFRESH_ACCESS_TOKEN_V2", refreshToken);
            // Runs after both writes so the callback can already read the new tokens from the
            // database.
            this.callback.invoke(accessToken, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.crm2;

import com.caltanor.core.AppEnvironment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import c8.ApiResult;
import http.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.HtmlFormatter;

/**
 * The backend session of the signed-in app account: POST {apiUrl}/mapp/v3/auth/token with the
 * customer's document (and the signed-in user's id) answers the access and refresh tokens, which
 * AccessTokenHandler stores. The callback gets (access token, null), or (null, the error) when the
 * backend knows no customer with that document.
 */
public final class AuthTokenService {
    /** The v3 backend the last token request went to. */
    public static String baseUrl = currentBaseUrl();

    private AuthTokenService() {
    }

    private static String currentBaseUrl() {
        return AppEnvironment.Companion.getInstance().appConfig.apiUrl + "/mapp/v3";
    }

    public static void loginWithFirebaseToken(String document, Function2<? super String, ? super String, Unit> callback) {
        baseUrl = currentBaseUrl();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("document", document);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            body.put("firebase_uid", user.getUid());
        }
        final class TokenResult extends Lambda implements Function3 {
            TokenResult() {
                super(3);
            }

            @Override
            public Object invoke(Object request, Object response, Object resultArg) {
                ApiResult result = (ApiResult) resultArg;
                if (result.getError() != null) {
                    callback.invoke(null, result.getError().getLocalizedMessage());
                } else {
                    new AccessTokenHandler(callback).invoke(result.getValue());
                }
                return Unit.INSTANCE;
            }
        }
        ApiCaller.execute(HtmlFormatter.buildRequest(baseUrl + "/auth/token", HttpMethod.POST, new JSONObject(body).toString(), 4), new TokenResult());
    }
}

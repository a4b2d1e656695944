package services;

import c8.ApiResult;
import http.ApiRequest;
import http.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.HtmlFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Extrabom club sign-in made for the CPF typed on the login screen. The club's /login gives
 * an access token for the brand's credentials; with it the CPF is looked up among the club's
 * members (GET {baseURL}/users/{cpf}): true when the club knows it, false otherwise.
 */
public final class ClubLoginHandler extends Lambda implements Function3 {
    public final String cpf;
    public final Function1<Boolean, Unit> callback;

    public ClubLoginHandler(String cpf, Function1<? super Boolean, Unit> callback) {
        super(3);
        this.cpf = cpf;
        this.callback = (Function1) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        String token = "";
        try {
            token = result.getError() == null ? new JSONObject(String.valueOf(result.getValue())).optString("access_token") : "";
        } catch (JSONException e) {
            // An answer that is not JSON carries no token.
        }
        if (token.isEmpty()) {
            callback.invoke(false);
            return Unit.INSTANCE;
        }
        String loginUrl = ((ApiRequest) request).url;
        String memberUrl = loginUrl.substring(0, loginUrl.lastIndexOf("/login")) + "/users/" + HtmlFormatter.digitsOnly(cpf);
        ApiCaller.enqueue(HtmlFormatter.buildRequest(1, HttpMethod.GET, memberUrl, token, null),
                (Function3<Object, Object, Object, Unit>) (memberRequest, memberResponse, member) -> {
                    callback.invoke(((ApiResult) member).getError() == null);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}

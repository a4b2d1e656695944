package app.crm2;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.model.PixInfo;
import com.google.gson.Gson;

import c8.ApiResult;
import http.ApiRequest;
import http.HttpMethod;
import http.ResponseParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.RequestFactory;
import support.AppConfig;

/**
 * Client of the billing service that authorizes payments: POST {billingUrl}/authorize with the
 * payment JSON. The callback gets (PicPay link, Pix info, null) when it is authorized, or
 * (null, null, the service's message) when it is not.
 */
public final class StoneApiClient {
    private StoneApiClient() {
    }

    public static void authorize(String json, Function3<? super String, ? super PixInfo, ? super String, Unit> callback) {
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        ApiRequest request = RequestFactory.create(config.billingUrl + "/authorize", HttpMethod.POST, json, null, 4);
        ApiCaller.enqueueParsed(request, new AuthorizeParser(), new AuthorizeHandler(callback));
    }

    /** Reads the authorize answer. */
    public static final class AuthorizeParser implements ResponseParser<Object> {
        @Override
        public Object deserialize(String content) {
            return new Gson().fromJson(content, new PayAuthorizeResponseType().getType());
        }
    }

    /** Hands an authorized answer to PixResponseHandler and a refusal to SyvenixPayLauncher. */
    public static final class AuthorizeHandler extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
        public final Function3<? super String, ? super PixInfo, ? super String, Unit> callback;

        public AuthorizeHandler(Function3<? super String, ? super PixInfo, ? super String, Unit> callback) {
            super(3);
            this.callback = callback;
        }

        @Override
        public Object invoke(Object request, Object response, Object result) {
            ApiResult apiResult = (ApiResult) result;
            if (apiResult.isSuccess()) {
                new PixResponseHandler(this.callback).invoke(apiResult.getValue());
            } else {
                new SyvenixPayLauncher(this.callback).invoke(apiResult.getError());
            }
            return Unit.INSTANCE;
        }
    }
}

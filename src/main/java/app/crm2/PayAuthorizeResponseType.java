package app.crm2;

import com.caltanor.core.api.responses.SyvenixPayAuthorizeResponse;

/**
 * Exists only to carry SyvenixPayAuthorizeResponse as its type argument.
 */
public final class PayAuthorizeResponseType extends com.google.gson.reflect.TypeToken<SyvenixPayAuthorizeResponse> {
    public PayAuthorizeResponseType() {
    }
}

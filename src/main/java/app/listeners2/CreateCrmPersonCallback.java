/*
 * Callback that takes an optional string, adds it to the user map, and posts that map as JSON to
 * the CRM person-insert endpoint. The request result goes through IzioErrorHandler to
 * EditProfileMessageCallback, which hands the message to the profile screen on its UI thread.
 */
package app.listeners2;

import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.model.crm.CRMModule;

import app.crm.BrandMarketCache;
import app.crm2.IzioErrorHandler;
import json.JsonBuilder;
import network.ApiCaller;
import network.HtmlFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateCrmPersonCallback extends Lambda implements Function1 {
    public final EditProfileActivity activity;
    public final Map<String, ? extends Object> userData;

    public CreateCrmPersonCallback(EditProfileActivity activity, LinkedHashMap map) {
        super(1);
        this.activity = activity;
        this.userData = map;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Map<String, ? extends Object> map = this.userData;
        // A null argument leaves the map unchanged; otherwise the value is stored under nom_senha
        // in the same map object the constructor received, so the caller's map changes too.
        if (str != null) {
            ((Map) map).put("nom_senha", str);
        }
        EditProfileActivity editProfileActivity = this.activity;
        com.google.gson.internal.b.u(editProfileActivity);
        EditProfileMessageCallback profileSaveCallback = new EditProfileMessageCallback(editProfileActivity);
        Intrinsics.checkNotNullParameter(map, "user");
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        String baseUrl = crmModule != null ? crmModule.getBaseURL() : null;
        // Without a CRM module the base is empty and the request URL is only the path.
        if (baseUrl == null) {
            baseUrl = "";
        }
        String concat = baseUrl.concat("/PessoaRest/api/Pessoa/InserirPessoa/{tokenAutenticacao}");
        String json = JsonBuilder.toJson(map, "JSONObject(user).toString()");
        CRMModule tokenModule = BrandMarketCache.getCrmModule();
        // The token comes from a second cache lookup and is null when no CRM module is cached.
        ApiCaller.execute(HtmlFormatter.buildRequest(concat, tokenModule != null ? tokenModule.getToken() : null, json), new IzioErrorHandler(profileSaveCallback));
        return Unit.INSTANCE;
    }
}

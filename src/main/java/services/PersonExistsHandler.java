/*
 * A Function3 callback for the club's person check: it reads the ApiResult and calls the given
 * callback exactly once on every path, with false for both flags whenever there is an error.
 */
package services;

import org.json.JSONObject;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the club's (Izio) person check, {payload: {existe, possui_senha}}, into the callback as (exists,
 * error, hasPassword). A failed call gives (false, its message, false).
 */
public final class PersonExistsHandler extends Lambda implements Function3 {
    public final Function3<Boolean, String, Boolean, Unit> callback;

    public PersonExistsHandler(Function3<? super Boolean, ? super String, ? super Boolean, Unit> callback) {
        super(3);
        this.callback = (Function3) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        if (result.getError() != null) {
            callback.invoke(Boolean.FALSE, result.getError().getMessage(), Boolean.FALSE);
            return Unit.INSTANCE;
        }
        try {
            // A body that is not JSON, or that lacks a "payload" object, throws here, and the
            // catch below reports it as (false, message, false).
            JSONObject json = new JSONObject((String) result.getValue()).getJSONObject("payload");
            // optBoolean gives false when a key is missing or holds a value it cannot read as a
            // boolean.
            callback.invoke(json.optBoolean("existe"), null, json.optBoolean("possui_senha"));
        } catch (Exception e) {
            callback.invoke(Boolean.FALSE, e.getMessage(), Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

package app.api.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltanor.core.model.PaymentTypeGroup;

import http.ResponseParser;

import java.util.List;

/**
 * The payment type groups of GET v2 /markets/{m}/payment_type_groups, each with its payment types.
 */
public final class PaymentGroupsParser implements ResponseParser<List<PaymentTypeGroup>> {
    private final Gson gson;

    public PaymentGroupsParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public List<PaymentTypeGroup> deserialize(String content) {
        return gson.fromJson(content, TypeToken.getParameterized(List.class, PaymentTypeGroup.class).getType());
    }
}

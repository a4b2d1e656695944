/*
 * Adapts a two-argument mix result to the four-argument CRM result: null for offers, the loaded
 * mixes, and the customer and error captured at construction.
 */
package app.crm;

import app.crm.service.CrmCustomer;

import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the loaded mixes on together with the CRM customer and error.
 */
public final class OfferMixesCallback extends Lambda implements Function2 {
    public final Function4<List<OfferCRM>, List<Mix>, CrmCustomer, String, Unit> onResult;
    public final CrmCustomer customer;
    public final String error;

    @Override
    public final Object invoke(Object o, Object o1) {
        // The callback's own second argument is ignored; only the error stored at construction is
        // reported.
        List mixes = (List) o;
        onResult.invoke(null, mixes, customer, error);
        return Unit.INSTANCE;
    }

    public OfferMixesCallback(Function4<? super List<OfferCRM>, ? super List<Mix>, ? super CrmCustomer, ? super String, Unit> onResult, CrmCustomer customer,
            String error) {
        super(2);
        // The double cast only narrows the wildcard generic type and does not check or wrap the
        // function.
        this.onResult = (Function4<List<OfferCRM>, List<Mix>, CrmCustomer, String, Unit>) (Function4) onResult;
        this.customer = customer;
        this.error = error;
    }
}

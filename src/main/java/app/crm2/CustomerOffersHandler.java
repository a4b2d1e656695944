/*
 * Adapts a one-argument customer result to the three-argument offers callback. The customer goes
 * in the middle slot, with null offers and a null error.
 */
package app.crm2;

import app.crmapi.CrmCustomer;

import com.caltanor.core.model.crm.IzioCRMCustomer;
import com.caltanor.core.model.crm.OfferCRM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CustomerOffersHandler extends Lambda implements Function1 {
    public final Function3<List<OfferCRM>, CrmCustomer, String, Unit> $callback;

    public CustomerOffersHandler(Function3<? super List<OfferCRM>, ? super CrmCustomer, ? super String, Unit> function3) {
        super(1);
        this.$callback = (Function3<List<OfferCRM>, CrmCustomer, String, Unit>) (Function3) function3;
    }

    @Override
    public final Object invoke(Object o) {
        IzioCRMCustomer customer = (IzioCRMCustomer) o;
        // A null customer is passed on as it is, so in that case the callback receives three
        // nulls.
        this.$callback.invoke(null, customer, null);
        return Unit.INSTANCE;
    }
}

package app.listeners2;

import services.ServiceLocator;

import com.caltanor.core.model.Customer;
import com.caltanor.core.model.MarketAppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the customer accepts the policy. It stores the shown version on the customer, keeps
 * that customer as the current one, sends the update, then continues.
 */
public final class TermsAcceptAction extends Lambda implements Function0 {

    public final Customer customer;
    public final MarketAppInfo info;
    public final Function0<Unit> onComplete;

    public TermsAcceptAction(Customer customer, MarketAppInfo marketAppInfo, Function0<Unit> function0) {
        super(0);
        this.customer = customer;
        this.info = marketAppInfo;
        this.onComplete = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String version = this.info.getVersion();
        Customer customer = this.customer;
        customer.setTermsOfUseVersion(version);
        customer.createOrUpdateStorage();
        // onComplete runs as soon as the update call returns here. Nothing in this class checks
        // the server's result.
        ServiceLocator.Companion.getApi().updateCustomer(customer, null);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}

package landetia;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the market's payment groups (paid on delivery, paid online) and publishes them to the
 * payment screen. A failed request leaves them unset.
 */
public final class DeliveryAddressCallback extends Lambda<Unit> implements Function2<Object, String, Unit> {
    public final LandeTiaViewModel viewModel;

    public DeliveryAddressCallback(LandeTiaViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object groups, String error) {
        if (groups != null) {
            this.viewModel.getPaymentTypeGroups().setValue((Pair) groups);
        }
        return Unit.INSTANCE;
    }
}

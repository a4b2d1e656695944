package landetia;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the payment screen's LiveData for the on-delivery payment chosen (type, group), empty until it is set.
 */
public final class SelectedPaymentTypeInitializer extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final SelectedPaymentTypeInitializer INSTANCE = new SelectedPaymentTypeInitializer();

    public SelectedPaymentTypeInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}

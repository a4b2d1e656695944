package landetia;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the payment screen's LiveData for whether the online payment (TRUE) or the on-delivery payment (FALSE) is the chosen one, empty until it is set.
 */
public final class PaymentPreferenceInitializer extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final PaymentPreferenceInitializer INSTANCE = new PaymentPreferenceInitializer();

    public PaymentPreferenceInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}

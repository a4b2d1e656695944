package landetia;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the payment screen's LiveData for the online payment chosen (type, group), empty until it is set.
 */
public final class SelectedPaymentTypeGroupInitializer extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final SelectedPaymentTypeGroupInitializer INSTANCE = new SelectedPaymentTypeGroupInitializer();

    public SelectedPaymentTypeGroupInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}

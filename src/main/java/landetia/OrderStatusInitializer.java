package landetia;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the payment screen's LiveData for the antifraud session id of the screen, empty until it is set.
 */
public final class OrderStatusInitializer extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final OrderStatusInitializer INSTANCE = new OrderStatusInitializer();

    public OrderStatusInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}

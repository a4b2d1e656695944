package landetia;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the payment screen's LiveData for whether an order is being submitted, empty until it is set.
 */
public final class MarketInfoInitializer extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final MarketInfoInitializer INSTANCE = new MarketInfoInitializer();

    public MarketInfoInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<Object> invoke() {
        return new MutableLiveData<>();
    }
}

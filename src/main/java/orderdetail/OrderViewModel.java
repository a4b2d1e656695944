package orderdetail;

import androidx.lifecycle.MutableLiveData;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.orders.model.OrderItem;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import services.ServiceLocator;

/**
 * The order shown on the order detail screen and what is loaded for it: its items (GET v3
 * /orders/{o}/order_items), fetched when the model is made, and the market's request to charge
 * more (capture up, GET v2 /orders/{o}/customer_extra_value_requests), fetched on first use.
 * captureUp and captureUpResponse are the same lazy value.
 */
public final class OrderViewModel {
    public final Order order;
    public final Lazy<MutableLiveData<CaptureUpResponse>> captureUp;
    public final Lazy<MutableLiveData<CaptureUpResponse>> captureUpResponse;
    private final MutableLiveData<List<OrderItem>> updatedLiveData = new MutableLiveData<>();

    public OrderViewModel(Order order) {
        this.order = order;
        this.captureUp = LazyKt.lazy(() -> {
            MutableLiveData<CaptureUpResponse> data = new MutableLiveData<>();
            // No request (a 404) leaves the value null, which shows no capture-up panel.
            ServiceLocator.api().loadCaptureStatus(String.valueOf(order.getId()), (response, error) -> {
                data.setValue(response);
                return Unit.INSTANCE;
            });
            return data;
        });
        this.captureUpResponse = captureUp;
        // A failed call gives an empty list, which the screen reports as items it could not load.
        ServiceLocator.api().loadFavoriteMarkets(order.getId(), (Function2<List<OrderItem>, String, Unit>) (items, error) -> {
            updatedLiveData.setValue(items != null ? items : Collections.emptyList());
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<CaptureUpResponse> getCaptureUpLiveData() {
        return captureUp.getValue();
    }

    public final MutableLiveData<List<OrderItem>> getUpdatedLiveData() {
        return updatedLiveData;
    }
}

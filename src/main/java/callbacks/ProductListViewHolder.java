package callbacks;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The delivery address sheet closed: the checkout details screen shows the address again.
 */
public final class ProductListViewHolder extends Lambda<Unit> implements Function0<Unit> {
    public final InformationActivity activity;

    public ProductListViewHolder(InformationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.updateDeliveryInfo();
        return Unit.INSTANCE;
    }
}

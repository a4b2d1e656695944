package app.crm2;

import com.caltanor.core.model.PixInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the billing service's answer to a card authorization into the payment callback's
 * (authorized, message): authorized when the service gave no error message.
 */
public final class PixInfoFallbackHandler extends Lambda<Unit> implements Function3<String, PixInfo, String, Unit> {
    public final Function2<Boolean, String, Unit> callback;

    public PixInfoFallbackHandler(Function2 callback) {
        super(3);
        this.callback = callback;
    }

    @Override
    public final Unit invoke(String picPayUrl, PixInfo pixInfo, String error) {
        this.callback.invoke(Boolean.valueOf(error == null), error);
        return Unit.INSTANCE;
    }
}

package landetia;

import com.caltanor.core.model.FriendCampaignInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the friend campaign credit the customer may use on this order and publishes it to the
 * payment screen. A failed request leaves it unset.
 */
public final class AddCartItemCallback extends Lambda<Unit> implements Function2<Object, String, Unit> {
    public final LandeTiaViewModel viewModel;

    public AddCartItemCallback(LandeTiaViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object info, String error) {
        if (info != null) {
            this.viewModel.getFriendCampaign().setValue((FriendCampaignInfo) info);
        }
        return Unit.INSTANCE;
    }
}

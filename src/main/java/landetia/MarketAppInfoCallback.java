package landetia;

import androidx.lifecycle.MutableLiveData;

import com.caltanor.core.model.MarketAppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the market's app texts (their codename tells, for example, whether an online order is
 * under analysis) and publishes them to the payment screen. A failed request leaves them unset.
 */
public final class MarketAppInfoCallback extends Lambda<Unit> implements Function2<List<MarketAppInfo>, String, Unit> {
    public final LandeTiaViewModel viewModel;

    public MarketAppInfoCallback(LandeTiaViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(List<MarketAppInfo> infos, String error) {
        if (infos != null) {
            ((MutableLiveData) this.viewModel.marketAppInfoLiveData.getValue()).setValue(infos);
        }
        return Unit.INSTANCE;
    }
}

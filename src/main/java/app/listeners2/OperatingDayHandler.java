/*
 * Callback for a market's operating days on the market info screen, given a list, a string and an
 * error string. With no error, it formats the list through OperatingDay.formatDays into
 * binding.operatingDaysText. With an error, it logs the message and shows it in a long toast.
 */
package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import app.databinding.MarketInfoBinding;
import app.ui.ViewBindings;

import com.caltanor.core.activities.MarketInfoActivity;
import com.caltanor.core.model.OperatingDay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OperatingDayHandler extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {

    public final MarketInfoActivity activity;

    public OperatingDayHandler(MarketInfoActivity marketInfoActivity) {
        super(3);
        this.activity = marketInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        MarketInfoActivity marketInfoActivity = this.activity;
        // Only a null error string counts as success; even an empty string takes the toast branch.
        if (str2 == null) {
            MarketInfoBinding binding = marketInfoActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            OperatingDay.Companion.getClass();
            String foundDays = OperatingDay.Companion.formatDays(list);
            binding.operatingDaysText.setText(foundDays);
        } else {
            Intrinsics.checkNotNullParameter(marketInfoActivity, "context");
            Log.d("A", String.valueOf(str2));
            // The previous toast held in the shared ViewBindings.currentToast is cancelled and
            // replaced. A new error therefore hides the last message instead of waiting behind it.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(marketInfoActivity, str2, 1);
            ViewBindings.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
        return Unit.INSTANCE;
    }
}

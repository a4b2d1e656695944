package testsupport;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.singletons.CurrentOrder;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

import app.checkout.DeliveryMethodsDialogFragment;
import app.crm.BrandMarketCache;
import caltanor.fgl.com.maerainha.R;

/** Market 1 as the address screen leaves it for the catalog: read into the app's cache, the
 * tutorial seen, and (where asked) its scheduled delivery chosen; and the delivery-method sheet. */
public final class Catalog {
    private Catalog() {
    }

    /** Reads market 1 into BrandMarketCache; true once it is there (waits up to 5 s). */
    public static boolean loadMarketOne() {
        AtomicBoolean ready = new AtomicBoolean();
        BrandMarketCache.loadMarket(1, () -> {
            ready.set(true);
            return kotlin.Unit.INSTANCE;
        });
        Screens.settleUntil(ready::get, 5000);
        return ready.get();
    }

    /** Market 1 loaded with the tutorial already seen, so that the catalog opens on its home. */
    public static boolean marketOne() {
        CoreApplication.Companion.getDatabase().putBoolean("SHOW_TUTORIAL", Boolean.TRUE);
        return loadMarketOne();
    }

    /** The same with scheduled delivery (method 11) chosen first. */
    public static boolean marketOneScheduled() {
        scheduledDelivery();
        return marketOne();
    }

    /** Taps the method of the row given in the delivery-method sheet shown (its list laid out tall enough for all rows). */
    public static void pickMethod(FragmentActivity activity, int row) {
        RecyclerView list = Screens.fragment(activity, DeliveryMethodsDialogFragment.class).getDialog().findViewById(R.id.optionsRecycleView);
        Screens.layOut(list, 8000, View.MeasureSpec.AT_MOST);
        list.getChildAt(row).performClick();
        Screens.settle(300);
    }

    /** Scheduled delivery (method 11) chosen on the current order. */
    public static void scheduledDelivery() {
        CurrentOrder.getInstance().setDeliveryMethod(new Gson().fromJson("{\"id\":11,\"display_name\":\"Entrega agendada\"}", DeliveryMethod.class));
    }
}

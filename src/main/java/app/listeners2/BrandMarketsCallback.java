/*
 * Handles the result of a market load for the brand screen. With an error, or with no list, it
 * logs and shows a long toast. Otherwise it copies the markets into the activity, fills the
 * markets spinner with their names and attaches the selection listener. Toasts go through the
 * shared `ViewBindings.currentToast` slot, so a new one replaces the one still showing.
 */
package app.listeners2;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.ui.binding.BrandInfoBinding;

import com.caltanor.core.activities.BrandInfoActivity;
import com.caltanor.core.model.SimplifiedMarket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import caltanor.fgl.com.maerainha.R;
import app.ui.ViewBindings;

public final class BrandMarketsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final BrandInfoActivity activity;

    public BrandMarketsCallback(BrandInfoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object marketsArg, Object errorArg) {
        // Both arguments arrive untyped through Function2 and are cast to the market list and the
        // error text; either may be null.
        List marketBatch = (List) marketsArg;
        String errorMessage = (String) errorArg;

        BrandInfoActivity activity = this.activity;

        boolean b0 = (errorMessage != null);
        Context context;
        String msg;
        Toast toast2;

        // A null list counts as a failure even without an error message, and in that case `append`
        // adds the text "null" to the message.
        if (b0 || marketBatch == null) {
            StringBuilder sb = new StringBuilder("Erro ao carregar os mercados. ");
            sb.append(errorMessage);
            msg = sb.toString();
            context = activity;

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

            Log.d("A", String.valueOf(msg));

            // The previous toast is cancelled and the slot cleared before the new one is stored,
            // so only the newest message stays on screen. Duration 1 is Toast.LENGTH_LONG.
            toast2 = ViewBindings.currentToast;

            if (toast2 != null)
                toast2.cancel();

            ViewBindings.currentToast = null;
            toast2 = Toast.makeText(context, msg, 1);
            ViewBindings.currentToast = toast2;
            if (toast2 != null) {
                toast2.show();
            }

        } else {
            // The activity's list is cleared and refilled rather than replaced, so any code
            // holding that same ArrayList sees the new markets.
            activity.markets.clear();
            ArrayList markets = activity.markets;
            markets.addAll((Collection) marketBatch);

            // collectionSizeOrDefault returns the list's size here, so the names list is presized
            // to the market count; 10 would be used only for an iterable that is not a Collection.
            ArrayList names = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(markets, 10));

            markets = activity.markets;

            Iterator iterator = markets.iterator();

            // Names are added in list order, so spinner position i shows the name of
            // activity.markets.get(i).
            while (iterator.hasNext()) {
                SimplifiedMarket market = (SimplifiedMarket) iterator.next();
                String marketName = market.getName();
                names.add(marketName);
            }

            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spaced_spinner_item, names);

            BrandInfoBinding binding = activity.binding;
            // The adapter is set before the selection listener is attached. A missing binding
            // throws UninitializedPropertyAccessException, and the `throw null` after it never
            // runs.
            if (binding != null) {
                binding.marketsSpinner.setAdapter(adapter);

                binding = activity.binding;

                if (binding != null) {
                    BrandMarketSelectListener selectedListener = new BrandMarketSelectListener(activity);
                    binding.marketsSpinner.setOnItemSelectedListener(selectedListener);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Runs the drive-thru flow as a chain of asynchronous callbacks. The brand answer starts a load of
 * the brand's simplified markets, and MarketsLoaded branches on how many come back. MarketPicked
 * then fetches the full market, and MarketLoaded hands it to the dialog's chooseDeliveryMode with
 * DRIVETHRU. Every step keeps the same AddressDialog. Every callback except MarketPicked takes a
 * (result, error) pair in which a non-null second argument means failure. Each failure path closes
 * the shared loading dialog through dismissLoading and shows one toast through showToast.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.SimplifiedMarket;
import com.caltanor.core.model.brand.Brand;

import java.util.ArrayList;
import java.util.List;

import app.crm.AlertDialogs;
import app.ui.ViewBindings;
import caltanor.fgl.com.maerainha.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

/**
 * Drive-thru button of AddressDialog (MixClickListener kind 7), once the brand is loaded: the
 * brand's drive-thru markets are listed (one is taken at once), the market picked is fetched and
 * the dialog goes on with its drive-thru delivery methods.
 */
public final class AddressDialogCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final AddressDialog dialog;

    public AddressDialogCallback(AddressDialog addressDialog) {
        super(2);
        this.dialog = addressDialog;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Brand brand = (Brand) obj;
        // Either a load error or a missing brand ends the flow with the connection message.
        if (obj2 != null || brand == null) {
            dismissLoading();
            showToast(this.dialog.context, this.dialog.context.getString(R.string.problemasInternet));
            return Unit.INSTANCE;
        }
        // Success does not close the loading dialog here; it stays up until a later step closes
        // it.
        ServiceLocator.instance.getApi().loadSimplifiedMarkets(brand.getId(), new MarketsLoaded(this.dialog));
        return Unit.INSTANCE;
    }

    /**
     * Closes the loading dialog kept in a shared static field, but only when one is set and
     * showing, so calling it twice or with none open does nothing.
     */
    static void dismissLoading() {
        Dialog loading = com.google.gson.internal.b.a_4;
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Keeps at most one toast on screen: the previous toast stored in ViewBindings.currentToast is
     * cancelled before the new long toast replaces it there and is shown.
     */
    static void showToast(Context context, String message) {
        Log.d("A", message);
        Toast toast = ViewBindings.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        ViewBindings.currentToast = null;
        Toast makeText = Toast.makeText(context, message, Toast.LENGTH_LONG);
        ViewBindings.currentToast = makeText;
        makeText.show();
    }

    /** The brand's drive-thru markets: none, one (taken at once) or several (a picker). */
    public static final class MarketsLoaded extends Lambda implements Function2 {
        public final AddressDialog dialog;

        public MarketsLoaded(AddressDialog addressDialog) {
            super(2);
            this.dialog = addressDialog;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            List list = (List) obj;
            Context context = this.dialog.context;
            // An error picks the connection message; a missing or empty list with no error picks
            // the market-unavailable message instead.
            if (obj2 != null || list == null || list.isEmpty()) {
                dismissLoading();
                showToast(context, context.getString(obj2 != null ? R.string.problemasInternet : R.string.mercadoLinkIndisponivel));
            } else if (list.size() == 1) {
                new MarketPicked(this.dialog).invoke(0, list.get(0));
            } else {
                dismissLoading();
                // Each row maps "id" and "name", but the adapter binds only "name" into the title
                // view; for example, three markets give three rows.
                ArrayList rows = new ArrayList(list.size());
                for (Object item : list) {
                    rows.add(MapsKt.mapOf(new Pair("id", ((SimplifiedMarket) item).getId()), new Pair("name", ((SimplifiedMarket) item).getName())));
                }
                SimpleAdapter simpleAdapter = new SimpleAdapter(context, rows, R.layout.custom_hint_spinner_item_layout, new String[]{"name"}, new int[]{R.id.title});
                // The raw market list, not the rows, goes to the list dialog, so the item
                // MarketPicked receives is a SimplifiedMarket.
                AlertDialogs.showListDialog(context, "Selecione uma loja para retirar seu pedido:", list, new MarketPicked(this.dialog), simpleAdapter);
            }
            return Unit.INSTANCE;
        }
    }

    /** Fetches the market picked; the dialog then asks for its drive-thru delivery methods. */
    public static final class MarketPicked extends Lambda implements Function2 {
        public final AddressDialog dialog;

        public MarketPicked(AddressDialog addressDialog) {
            super(2);
            this.dialog = addressDialog;
        }

        /**
         * The position is not used; only the picked market's id reaches loadMarket.
         */
        @Override
        public final Object invoke(Object position, Object item) {
            com.google.gson.internal.b.u(this.dialog.context);
            AddressDialog addressDialog = this.dialog;
            ServiceLocator.instance.getApi().loadMarket(((SimplifiedMarket) item).getId(), new MarketLoaded(addressDialog));
            return Unit.INSTANCE;
        }
    }

    /** The full market: on to the dialog's delivery-method step for drive-thru. */
    public static final class MarketLoaded extends Lambda implements Function2 {
        public final AddressDialog dialog;

        public MarketLoaded(AddressDialog addressDialog) {
            super(2);
            this.dialog = addressDialog;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The loading dialog is closed before the result is checked, so it ends on success and
            // on failure alike.
            dismissLoading();
            if (obj2 != null || obj == null) {
                showToast(this.dialog.context, this.dialog.context.getString(R.string.problemasInternet));
            } else {
                this.dialog.chooseDeliveryMode((Market) obj, DeliveryType.DRIVETHRU);
            }
            return Unit.INSTANCE;
        }
    }
}

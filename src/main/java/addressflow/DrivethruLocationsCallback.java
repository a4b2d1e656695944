/*
 * Dismisses the dialog held in the static b.a_4, then takes one of three paths on the answer to
 * the drive-thru request. A failure or empty list becomes a toast through the shared
 * ViewBindings.currentToast. A single market goes straight to MarketPickAction, and several go to
 * a picker that also ends in MarketPickAction.
 */
package addressflow;

import android.app.Dialog;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.model.SimplifiedMarket;

import java.util.ArrayList;
import java.util.List;

import app.crm.AlertDialogs;
import app.listeners2.MarketSelectedCallback;
import app.ui.ViewBindings;
import caltanor.fgl.com.maerainha.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

/**
 * Drive-thru markets of the brand, for AddressActivity's drive-thru button. One market is loaded
 * at once; several are offered in a picker. The chosen market is fetched in full and
 * MarketSelectedCallback continues with the drive-thru delivery methods.
 */
public final class DrivethruLocationsCallback extends Lambda implements Function2 {
    public final AddressActivity activity;

    public DrivethruLocationsCallback(AddressActivity addressActivity) {
        super(2);
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String error = (String) obj2;
        // The dialog is dismissed before the branch, so it goes away on failure as well as on
        // success.
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AddressActivity addressActivity = this.activity;
        // An error string picks the connection message, while a null or empty list without an
        // error picks the other message.
        if (error != null || list == null || list.isEmpty()) {
            String message = addressActivity.getString(error != null ? R.string.problemasInternet : R.string.mercadoLinkIndisponivel);
            Log.d("A", message);
            // The previous shared toast is cancelled and replaced, so only the newest message
            // stays on screen.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(addressActivity, message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = makeText;
            makeText.show();
        } else if (list.size() == 1) {
            // With exactly one market no picker is shown, and the market is handed on as if
            // position 0 had been tapped.
            new MarketPickAction(addressActivity).invoke(0, list.get(0));
        } else {
            // Each row is a map keyed "id" and "name", but only "name" is bound, to R.id.title.
            ArrayList rows = new ArrayList(list.size());
            for (Object item : list) {
                rows.add(MapsKt.mapOf(new Pair("id", ((SimplifiedMarket) item).getId()), new Pair("name", ((SimplifiedMarket) item).getName())));
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(addressActivity, rows, R.layout.custom_hint_spinner_item_layout, new String[]{"name"}, new int[]{R.id.title});
            // The dialog gets the original list, so MarketPickAction receives a SimplifiedMarket
            // and not a row map.
            AlertDialogs.showListDialog(addressActivity, "Selecione uma loja para retirar seu pedido:", list, new MarketPickAction(addressActivity), simpleAdapter);
        }
        return Unit.INSTANCE;
    }

    /** Fetches the drive-thru market picked and hands it to MarketSelectedCallback. */
    public static final class MarketPickAction extends Lambda implements Function2 {
        public final AddressActivity activity;

        public MarketPickAction(AddressActivity addressActivity) {
            super(2);
            this.activity = addressActivity;
        }

        @Override
        public final Object invoke(Object position, Object item) {
            // b.u runs on the activity before the market request is sent.
            com.google.gson.internal.b.u(this.activity);
            // The full market is requested by the SimplifiedMarket's id, and the answer goes to a
            // MarketSelectedCallback built with false.
            ServiceLocator.instance.getApi().loadMarket(((SimplifiedMarket) item).getId(), new MarketSelectedCallback(this.activity, false));
            return Unit.INSTANCE;
        }
    }
}

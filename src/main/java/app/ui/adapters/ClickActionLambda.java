/*
 * Requests the delivery method's upcoming times for the row's market and passes them to
 * NextHoursLoaded. NextHoursLoaded closes the pending dialog, then either swaps in a single
 * connection-problem toast or opens an AlertDialog. The dialog lists each time window on its own
 * line.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.singletons.ClientAddresss;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.ui.ViewBindings;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

/**
 * "Next hours" button of a delivery-method row (kind 1): loads the method's next available times
 * (GET v2 /markets/{m}/next_available_times) and lists them in a dialog.
 */
public final class ClickActionLambda implements View.OnClickListener {
    public final int kind;
    public final DeliveryMethodViewHolder holder;
    public final DeliveryMethod deliveryMethod;

    public ClickActionLambda(int kind, DeliveryMethodViewHolder holder, DeliveryMethod deliveryMethod) {
        this.kind = kind;
        this.holder = holder;
        this.deliveryMethod = deliveryMethod;
    }

    @Override
    public final void onClick(View view) {
        // The context is taken from the row's view, so the toast and dialogs use the screen that
        // shows the list.
        Context context = this.holder.itemView.getContext();
        // As for the delivery methods: only DELIVERY sends the neighbourhood.
        Integer neighborhoodId = this.deliveryMethod.getType() == DeliveryType.DELIVERY ? Integer.valueOf(ClientAddresss.Companion.getInstance().getNeighborhoodId()) : null;
        com.google.gson.internal.b.u(context);
        // Every method type other than DELIVERY sends a null neighbourhood; the market comes from
        // the holder, not from the method.
        ServiceLocator.instance.getApi().loadDeliveryTimes(Integer.valueOf(this.deliveryMethod.getId()), neighborhoodId, this.holder.market.getId(), new NextHoursLoaded(context, this.deliveryMethod));
    }

    /** Shows the times received, or a toast when the request failed. */
    public static final class NextHoursLoaded extends Lambda implements Function2 {
        public final Context context;
        public final DeliveryMethod deliveryMethod;

        public NextHoursLoaded(Context context, DeliveryMethod deliveryMethod) {
            super(2);
            this.context = context;
            this.deliveryMethod = deliveryMethod;
        }

        /**
         * Arguments arrive as (times, error message), and a non-null error or a null list counts
         * as failure.
         */
        @Override
        public final Object invoke(Object obj, Object obj2) {
            List times = (List) obj;
            String error = (String) obj2;
            Dialog loading = com.google.gson.internal.b.a_4;
            // The dialog held in the static field is closed before branching, so it goes away on
            // both outcomes.
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (error != null || times == null) {
                String message = this.context.getString(R.string.problemasInternet);
                Log.d("A", message);
                Toast toast = ViewBindings.currentToast;
                // Cancelling the previous toast and clearing the field before making the new one
                // keeps a single message on screen.
                if (toast != null) {
                    toast.cancel();
                }
                ViewBindings.currentToast = null;
                Toast makeText = Toast.makeText(this.context, message, Toast.LENGTH_LONG);
                ViewBindings.currentToast = makeText;
                makeText.show();
                return Unit.INSTANCE;
            }
            // Both formats use pt-BR; a window from 14:00 to 15:30 prints as the start's short
            // weekday and dd/MM, then "14:00 - 15:30".
            SimpleDateFormat day = new SimpleDateFormat("EEE dd/MM HH:mm", new Locale("pt", "BR"));
            SimpleDateFormat hour = new SimpleDateFormat("HH:mm", new Locale("pt", "BR"));
            StringBuilder text = new StringBuilder();
            for (Object item : times) {
                OperatingTime time = (OperatingTime) item;
                // Only the start carries the date, and the newline after the last line is removed
                // by trim below.
                text.append(day.format(time.getStartTime())).append(" - ").append(hour.format(time.getEndTime())).append('\n');
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(this.deliveryMethod.getDisplayName());
            // An empty but non-null list reaches this line and shows the no-times text instead of
            // an empty listing.
            builder.setMessage(times.isEmpty() ? "Nenhum horário disponível no momento." : "Próximos horários:\n" + text.toString().trim());
            // With a null listener the OK button just closes the dialog.
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
            return Unit.INSTANCE;
        }
    }
}

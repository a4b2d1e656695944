/*
 * Builds a plain dialog in code: a text view and an OK button in a vertical layout. It then asks
 * the API for the next delivery times of one method in one market, for the neighbourhood of the
 * client's current address. When the answer arrives, the text becomes an error message, a "none
 * available" message, or one line per time.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.singletons.ClientAddresss;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.dialog.ViewClickHandler;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import services.ServiceLocator;

/**
 * Shipping information of one delivery method of a market (from a delivery-method row): lists the
 * method's next available times (GET v2 /markets/{m}/next_available_times) with an OK button
 * (ViewClickHandler kind 14) that closes it.
 */
public final class ShippingInfoDialog extends AppCompatDialog {
    public final int deliveryMethodId;
    public final String marketId;

    public ShippingInfoDialog(int deliveryMethodId, Context context, String marketId) {
        super(context);
        this.deliveryMethodId = deliveryMethodId;
        this.marketId = marketId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 24 dp to pixels for the padding. At density 2.0 this gives 48 px; at 1.5 it
        // gives 36 px. The cast drops any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        Button okButton = new Button(context);
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(new ViewClickHandler(this, 14));
        root.addView(text);
        root.addView(okButton);
        setContentView(root);
        // The neighbourhood comes from the ClientAddresss singleton at the moment the dialog is
        // created, not from the market.
        ServiceLocator.instance.getApi().loadDeliveryTimes(deliveryMethodId, ClientAddresss.Companion.getInstance().getNeighborhoodId(), marketId, (times, error) -> {
            // A failed call and a missing list are treated alike: both show the connection problem
            // text instead of any times.
            if (error != null || times == null) {
                text.setText(R.string.problemasInternet);
                return Unit.INSTANCE;
            }
            // Uses the pt-BR locale so weekday names come out in Portuguese. The start shows
            // weekday, day/month and hour; the end shows only the hour, since both fall on the
            // same line.
            SimpleDateFormat day = new SimpleDateFormat("EEE dd/MM HH:mm", new Locale("pt", "BR"));
            SimpleDateFormat hour = new SimpleDateFormat("HH:mm", new Locale("pt", "BR"));
            StringBuilder builder = new StringBuilder();
            for (Object item : (List) times) {
                OperatingTime time = (OperatingTime) item;
                builder.append(day.format(time.getStartTime())).append(" - ").append(hour.format(time.getEndTime())).append('\n');
            }
            // trim drops the newline after the last time. An empty list gets its own message
            // instead of a bare header.
            text.setText(((List) times).isEmpty() ? "Nenhum horário disponível no momento." : "Próximos horários:\n" + builder.toString().trim());
            return Unit.INSTANCE;
        });
    }
}

/*
 * Shows a spinner until the reschedule times arrive, then fills a single-choice list. Tapping a
 * row stores its time in selectedTime and enables confirm. Cancel only dismisses, and confirm
 * clicks go to MainClickListener kind 14 with this dialog.
 */
package app.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

import com.caltanor.core.model.OperatingDay;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.orders.model.Order;

import java.util.ArrayList;
import java.util.List;

import app.clicks.MainClickListener;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import services.ServiceLocator;
import util.MapUtils;

/**
 * Picks a new delivery time for a placed order (the order detail's "change delivery time"): lists
 * the enabled times of the order's market for this order and its items (GET v2 /markets/{m}/times
 * with order_id_for_reschedule), and its confirm button hands the chosen one to onConfirm.
 */
public final class CancelOrderDialog extends AppCompatDialog {
    public static final int DEFAULT_POSITION = -1;
    public final Order order;
    public final Function1<OperatingTime, Unit> onConfirm;
    /**
     * Null until a row is tapped; only the item click sets it.
     */
    public OperatingTime selectedTime;

    public CancelOrderDialog(Activity activity, Order order, Function1 onConfirm) {
        super(activity);
        this.order = order;
        this.onConfirm = (Function1<OperatingTime, Unit>) onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cancel_order_dialog);
        Button confirmButton = findViewById(R.id.confirmButton);
        ListView timesListView = findViewById(R.id.timesListView);
        findViewById(R.id.cancelButton).setOnClickListener(view -> dismiss());
        confirmButton.setOnClickListener(new MainClickListener(this, 14));
        ServiceLocator.api().loadRescheduleTimes(order, (days, message, error) -> {
            // The spinner is hidden whatever the outcome, before the result is read.
            findViewById(R.id.activityIndicator).setVisibility(View.GONE);
            List<OperatingTime> times = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            // A null days list leaves both lists empty, so the empty message is shown.
            if (days != null) {
                for (OperatingDay day : days) {
                    for (OperatingTime time : day.getOperatingTimes()) {
                        // Disabled times are skipped in both lists together, which keeps times and
                        // labels at the same indexes; the item click relies on that.
                        if (time.getEnabled()) {
                            times.add(time);
                            // Each label is the day name, " - ", the start, " às " and the end,
                            // with both times passed through MapUtils.formatTime.
                            labels.add(day.getDisplayName() + " - " + MapUtils.formatTime(time.getStartTime()) + " às " + MapUtils.formatTime(time.getEndTime()));
                        }
                    }
                }
            }
            if (times.isEmpty()) {
                findViewById(R.id.emptyTextView).setVisibility(View.VISIBLE);
            }
            // Single-choice rows keep the tapped time checked.
            timesListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
            timesListView.setOnItemClickListener((parent, view, position, id) -> {
                // The list position indexes times directly; for example, the third row shown is
                // times.get(2).
                selectedTime = times.get(position);
                confirmButton.setEnabled(true);
            });
            return Unit.INSTANCE;
        });
    }
}

/*
 * Builds a small untitled dialog whose text is the orientation passed in. The confirm and close
 * buttons are wired to shared click listeners of kinds 9 and 10, each receiving this dialog.
 * orderId and context are kept as public fields.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.clicks.ActionClickListener;
import app.clicks.SecondaryClickListener;
import caltanor.fgl.com.maerainha.R;

/**
 * Drive-thru "I have arrived": shows the market's orientation for the pickup; its confirm button
 * tells the market the customer is there (POST v3
 * /orders/{orderId}/notify_that_customer_arrived_at_market, answered by NotificationResultAction).
 */
public final class ArrivedConfirmDialog extends AppCompatDialog {
    public static final int defaultFlags = 0;
    public final int orderId;
    public final Context context;
    public final String orientation;

    public ArrivedConfirmDialog(int orderId, Context context, String orientation) {
        super(context);
        this.orderId = orderId;
        this.context = context;
        this.orientation = orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the window is
        // built once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.arrived_confirm_dialog);
        ((TextView) findViewById(R.id.orientationTextView)).setText(orientation);
        ((Button) findViewById(R.id.confirmButton)).setOnClickListener(new ActionClickListener(this, 9));
        ((Button) findViewById(R.id.closeButton)).setOnClickListener(new SecondaryClickListener(this, 10));
    }
}

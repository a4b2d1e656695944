/*
 * Review dialog built on ReviewSubmitDialog. The constructor passes the market, order and callback
 * up unchanged. onCreate inflates the layout, gathers the three rating bars and the comment into
 * the inherited binding field, shows the order number, and wires the send and later buttons.
 */
package app.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.clicks.MainClickListener;
import app.ui.binding.SearchBinding;
import caltanor.fgl.com.maerainha.R;
import dialogs.ReviewSubmitDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rates a delivered order from the pending-review push: stars for delivery time, service and
 * quality plus a comment, sent with the send button (POST v2 /markets/{m}/ratings); once sent,
 * onReviewSent runs.
 */
public final class PendingReviewDialog extends ReviewSubmitDialog {

    public PendingReviewDialog(Activity activity, String marketId, String orderNumber, Function0<Unit> onReviewSent) {
        super(activity, marketId, orderNumber, onReviewSent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView, because window features can't be added after
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = getLayoutInflater().inflate(R.layout.pending_review_dialog, null, false);
        binding = new SearchBinding(root, root.findViewById(R.id.ratingDelivery), root.findViewById(R.id.ratingService),
                root.findViewById(R.id.ratingQuality), root.findViewById(R.id.comment));
        setContentView(root);
        ((TextView) root.findViewById(R.id.orderNumberTextView)).setText(context.getString(R.string.order_number, orderId));
        // Kind 15 of MainClickListener handles sending. The later button only dismisses, without
        // sending anything.
        root.findViewById(R.id.sendButton).setOnClickListener(new MainClickListener(this, 15));
        root.findViewById(R.id.laterButton).setOnClickListener(view -> dismiss());
    }
}

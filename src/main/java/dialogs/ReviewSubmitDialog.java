package dialogs;

import android.content.Context;

import app.checkout.ReviewSubmitFragment;
import app.ui.binding.SearchBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the rating's send button (MainClickListener kind 15) reads of the order rating dialog
 * (PendingReviewDialog): the market rated, the order's number (orderId) and the dialog's views.
 */
public abstract class ReviewSubmitDialog extends ReviewSubmitFragment {
    public static final int defaultFlags = 0;
    public final String marketId;
    public final String orderId;
    public SearchBinding binding;

    protected ReviewSubmitDialog(Context context, String marketId, String orderNumber, Function0<Unit> onReviewSent) {
        super(context, onReviewSent);
        this.marketId = marketId;
        this.orderId = orderNumber;
    }
}

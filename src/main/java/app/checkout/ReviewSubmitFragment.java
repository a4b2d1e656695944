package app.checkout;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What ReviewSubmitResult needs of the order rating dialog (PendingReviewDialog): the screen it is
 * on and what runs once the rating was sent.
 */
public abstract class ReviewSubmitFragment extends AppCompatDialog {
    public final Context context;
    public final Function0<Unit> onReviewSent;

    protected ReviewSubmitFragment(Context context, Function0<Unit> onReviewSent) {
        super(context);
        this.context = context;
        this.onReviewSent = onReviewSent;
    }
}

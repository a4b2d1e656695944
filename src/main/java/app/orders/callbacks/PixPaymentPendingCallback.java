/*
 * Drives the label and the end state of a circular countdown timer on OrderDetailActivity's Pix
 * section. Each tick turns the remaining milliseconds into a minutes:seconds label. When the timer
 * finishes, it hides the timer, its text, the Pix container, the how-to-pay text and the copy-code
 * container, then shows the payment-not-concluded container.
 */
package app.orders.callbacks;

import android.view.View;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.ui.binding.OrderDescriptionDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import com.uzairiqbal.circulartimerview.CircularTimerListener;

public final class PixPaymentPendingCallback implements CircularTimerListener {
    public final OrderDetailActivity activity;

    public PixPaymentPendingCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final String updateDataOnTick(long j) {
        // Division truncates: 125999 ms gives 125 s, then 2 minutes and 5 seconds, which the
        // padding below renders as 2:05.
        long j2 = j / 1000;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        // Only the seconds get a leading zero and the minutes are not padded, so 600000 ms shows
        // as 10:00 and 59000 ms as 0:59.
        return String.valueOf(j4).length() < 2 ? j3 + ":0" + j4 : j3 + ":" + j4;
    }

    @Override
    public final void onTimerFinished() {
        OrderDetailActivity orderDetailActivity = this.activity;
        // The binding is re-read from the activity before each view and must be set. A null
        // binding throws the uninitialized-property exception naming binding, and views already
        // hidden stay hidden.
        OrderDescriptionDetailBinding orderDescriptionDetailBinding = orderDetailActivity.binding;
        if (orderDescriptionDetailBinding != null) {
            View view = orderDescriptionDetailBinding.timer;
            Intrinsics.checkNotNullExpressionValue(view, "binding.timer");
            // 8 is View.GONE, used for each Pix view in turn.
            view.setVisibility(8);
            OrderDescriptionDetailBinding orderDescriptionDetailBinding2 = orderDetailActivity.binding;
            if (orderDescriptionDetailBinding2 != null) {
                View view2 = orderDescriptionDetailBinding2.timerText;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.timerText");
                view2.setVisibility(8);
                OrderDescriptionDetailBinding orderDescriptionDetailBinding3 = orderDetailActivity.binding;
                if (orderDescriptionDetailBinding3 != null) {
                    View view3 = orderDescriptionDetailBinding3.pixContainer;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.pixContainer");
                    view3.setVisibility(8);
                    OrderDescriptionDetailBinding orderDescriptionDetailBinding4 = orderDetailActivity.binding;
                    if (orderDescriptionDetailBinding4 != null) {
                        View view4 = orderDescriptionDetailBinding4.pixHowToPayText;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.pixHowToPayText");
                        view4.setVisibility(8);
                        OrderDescriptionDetailBinding orderDescriptionDetailBinding5 = orderDetailActivity.binding;
                        if (orderDescriptionDetailBinding5 != null) {
                            View view5 = orderDescriptionDetailBinding5.copyCodeContainer;
                            Intrinsics.checkNotNullExpressionValue(view5, "binding.copyCodeContainer");
                            view5.setVisibility(8);
                            OrderDescriptionDetailBinding orderDescriptionDetailBinding6 = orderDetailActivity.binding;
                            if (orderDescriptionDetailBinding6 != null) {
                                View view6 = orderDescriptionDetailBinding6.paymentNotConcludedContainer;
                                Intrinsics.checkNotNullExpressionValue(view6, "binding.paymentNotConcludedContainer");
                                // 0 is View.VISIBLE. This container is shown last, after all the
                                // Pix views are hidden.
                                view6.setVisibility(0);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

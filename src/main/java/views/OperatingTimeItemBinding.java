package views;

import android.widget.FrameLayout;

import com.caltanor.core.views.SpinnerView;

/**
 * A view binding the shrinker merged across layouts. Here the payment screen's countdown frame
 * (countdownFrame in order_finalization_activity): the frame, shown while a card payment is being
 * authorized, and its spinner. kind is the merged class's layout code and is not read.
 */
public final class OperatingTimeItemBinding {
    public final FrameLayout rootView;
    public final SpinnerView activityIndicator;
    public final FrameLayout countdownFrame;

    public OperatingTimeItemBinding(FrameLayout rootView, SpinnerView activityIndicator, FrameLayout countdownFrame, int kind) {
        this.rootView = rootView;
        this.activityIndicator = activityIndicator;
        this.countdownFrame = countdownFrame;
    }
}

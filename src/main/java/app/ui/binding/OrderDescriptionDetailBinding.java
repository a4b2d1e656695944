/*
 * Carries the order detail screen's views in final fields so they are looked up once and reused.
 * The constructor takes thirty-one views and stores each in its same-named field. It also adds
 * recyclerView as a second name for itensRecyclerView. Nothing is found, cast or null-checked
 * here, so correctness depends on the caller passing views from one inflated layout in parameter
 * order. Unlike HomeBinding, there is no inflate method or getRoot; callers use the public root
 * field.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.views.SpinnerView;
import com.uzairiqbal.circulartimerview.CircularTimerView;

/**
 * Holds the order detail screen's views (order_description_detail_activity), looked up by
 * OrderDetailActivity.onCreate. The items list is itensRecyclerView, also reachable as
 * recyclerView.
 */
public final class OrderDescriptionDetailBinding {
    public final LinearLayout root;
    public final SpinnerView activityIndicator;
    public final Button aproveButton;
    public final Button arrivedButton;
    public final ConstraintLayout buttonsContainer;
    public final ConstraintLayout captureUpContainer;
    public final TextView captureUpPriceTextView;
    public final LinearLayout copyCodeContainer;
    /**
     * Here copyCodeEditText is declared as a Button and copyCodeImageView as an ImageButton,
     * whereas HomeBinding holds a TextView and an ImageView under the same names. Code shared
     * between the two screens cannot assume one type for both.
     */
    public final Button copyCodeEditText;
    public final ImageButton copyCodeImageView;
    public final TextView deliveryMethodTextView;
    public final TextView deliveryTaxTextView;
    public final TextView deliveryTimeTextView;
    public final Button editButton;
    public final RecyclerView itensRecyclerView;
    /**
     * Not a parameter: it takes the itensRecyclerView argument, so both names refer to one list,
     * and an adapter set through either appears on that single list.
     */
    public final RecyclerView recyclerView;
    public final TextView marketNameTextView;
    public final Button openLockerButtton;
    public final TextView orderNumberTextView;
    public final ConstraintLayout paymentNotConcludedContainer;
    public final TextView paymentTypeTextView;
    public final ConstraintLayout pixContainer;
    public final TextView pixHowToPayText;
    public final ImageView popupMenuButton;
    public final Button refuseButton;
    public final TextView serviceTaxTextView;
    public final TextView statusTextView;
    public final TextView subtotalWithAdditionsTextView;
    /**
     * timer is a CircularTimerView from the circulartimerview library, not the PixTimerView that
     * HomeBinding holds, so timer code written for the home card does not carry over to it
     * unchanged.
     */
    public final CircularTimerView timer;
    public final ConstraintLayout timerContainer;
    public final TextView timerText;
    public final TextView totalPriceTextView;

    /**
     * Parameters follow the alphabetical field order. Runs of TextView, Button and
     * ConstraintLayout parameters mean a swapped pair still compiles and only shows up when the
     * screen fills the wrong view.
     */
    public OrderDescriptionDetailBinding(LinearLayout root, SpinnerView activityIndicator, Button aproveButton,
            Button arrivedButton, ConstraintLayout buttonsContainer, ConstraintLayout captureUpContainer,
            TextView captureUpPriceTextView, LinearLayout copyCodeContainer, Button copyCodeEditText,
            ImageButton copyCodeImageView, TextView deliveryMethodTextView, TextView deliveryTaxTextView,
            TextView deliveryTimeTextView, Button editButton, RecyclerView itensRecyclerView,
            TextView marketNameTextView, Button openLockerButtton, TextView orderNumberTextView,
            ConstraintLayout paymentNotConcludedContainer, TextView paymentTypeTextView,
            ConstraintLayout pixContainer, TextView pixHowToPayText, ImageView popupMenuButton,
            Button refuseButton, TextView serviceTaxTextView, TextView statusTextView,
            TextView subtotalWithAdditionsTextView, CircularTimerView timer, ConstraintLayout timerContainer,
            TextView timerText, TextView totalPriceTextView) {
        this.root = root;
        this.activityIndicator = activityIndicator;
        this.aproveButton = aproveButton;
        this.arrivedButton = arrivedButton;
        this.buttonsContainer = buttonsContainer;
        this.captureUpContainer = captureUpContainer;
        this.captureUpPriceTextView = captureUpPriceTextView;
        this.copyCodeContainer = copyCodeContainer;
        this.copyCodeEditText = copyCodeEditText;
        this.copyCodeImageView = copyCodeImageView;
        this.deliveryMethodTextView = deliveryMethodTextView;
        this.deliveryTaxTextView = deliveryTaxTextView;
        this.deliveryTimeTextView = deliveryTimeTextView;
        this.editButton = editButton;
        this.itensRecyclerView = itensRecyclerView;
        // The alias is assigned from the same argument as itensRecyclerView, never separately, so
        // the two fields cannot differ for one instance.
        this.recyclerView = itensRecyclerView;
        this.marketNameTextView = marketNameTextView;
        this.openLockerButtton = openLockerButtton;
        this.orderNumberTextView = orderNumberTextView;
        this.paymentNotConcludedContainer = paymentNotConcludedContainer;
        this.paymentTypeTextView = paymentTypeTextView;
        this.pixContainer = pixContainer;
        this.pixHowToPayText = pixHowToPayText;
        this.popupMenuButton = popupMenuButton;
        this.refuseButton = refuseButton;
        this.serviceTaxTextView = serviceTaxTextView;
        this.statusTextView = statusTextView;
        this.subtotalWithAdditionsTextView = subtotalWithAdditionsTextView;
        this.timer = timer;
        this.timerContainer = timerContainer;
        this.timerText = timerText;
        this.totalPriceTextView = totalPriceTextView;
    }
}

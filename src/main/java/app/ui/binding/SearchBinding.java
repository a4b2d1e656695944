package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import per.wsj.library.AndRatingBar;

/**
 * A view binding the shrinker merged across layouts. For the pending order review
 * (pending_review_dialog): the three star ratings (delivery time, service, quality) and the
 * comment.
 */
public final class SearchBinding {
    public final View root;
    public final AndRatingBar ratingDelivery;
    public final AndRatingBar ratingService;
    public final AndRatingBar ratingQuality;
    public final EditText comment;

    public SearchBinding(View root, AndRatingBar ratingDelivery, AndRatingBar ratingService, AndRatingBar ratingQuality, EditText comment) {
        this.root = root;
        this.ratingDelivery = ratingDelivery;
        this.ratingService = ratingService;
        this.ratingQuality = ratingQuality;
        this.comment = comment;
    }

    /*
     * The CVV sheet (cvv_bottom_sheet), the other layout this merged binding stands for: the saved
     * card's container, number, description and brand image, the CVV field (also searchInput), the
     * compose confirm area and the change-card and close buttons. The rating fields stay null.
     */
    public android.widget.Button alterButton;
    public android.view.ViewGroup cardContainer;
    public android.widget.TextView cardNumberValue;
    public androidx.compose.ui.platform.ComposeView composeView;
    public EditText cvvEditText;
    public EditText searchInput;
    public android.widget.TextView descriptionTextView;
    public android.widget.ImageView paymentTypeImageView;
    public android.widget.Button refuseButton;
    public android.widget.LinearLayout topCardContainer;

    public SearchBinding(View root, android.widget.Button alterButton, android.view.ViewGroup cardContainer, android.widget.TextView cardNumberValue,
            androidx.compose.ui.platform.ComposeView composeView, EditText cvvEditText, android.widget.TextView descriptionTextView,
            android.widget.ImageView paymentTypeImageView, android.widget.Button refuseButton, android.widget.LinearLayout topCardContainer) {
        this(root, null, null, null, null);
        this.alterButton = alterButton;
        this.cardContainer = cardContainer;
        this.cardNumberValue = cardNumberValue;
        this.composeView = composeView;
        this.cvvEditText = cvvEditText;
        this.searchInput = cvvEditText;
        this.descriptionTextView = descriptionTextView;
        this.paymentTypeImageView = paymentTypeImageView;
        this.refuseButton = refuseButton;
        this.topCardContainer = topCardContainer;
    }
}

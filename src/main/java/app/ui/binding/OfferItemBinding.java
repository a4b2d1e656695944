package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds an offer card's views (offer_item): the card itself is the root. The picture is kept as
 * offerImageView (club offers) and productImageView (store offers). The shrinker merged the order
 * editing checkout's binding (order_editing_checkout_activity) into this class: its products list,
 * the field that opens product search, the total and the save button.
 */
public final class OfferItemBinding {
    public final View root;
    public final ViewGroup cardView;
    public final View containerView;
    public final View offerImageView;
    public final View productImageView;
    public final TextView descriptionTextView;
    public final View discountDescription;
    public final View originalPriceTextView;
    public final TextView discountAmountTextView;
    public final View offerPriceTextView;
    public final TextView amountInKiloTextView;
    public final TextView priceInKiloTextView;
    public final TextView offerInfoTextView;
    public final RecyclerView productsList;
    public final EditText searchEditText;
    public final TextView totalTextView;
    public final Button saveButton;

    public OfferItemBinding(View root) {
        this.root = root;
        this.cardView = (ViewGroup) root;
        this.containerView = root.findViewById(R.id.containerView);
        this.offerImageView = root.findViewById(R.id.offerImageView);
        this.productImageView = offerImageView;
        this.descriptionTextView = root.findViewById(R.id.descriptionTextView);
        this.discountDescription = root.findViewById(R.id.discountDescription);
        this.originalPriceTextView = root.findViewById(R.id.originalPriceTextView);
        this.discountAmountTextView = root.findViewById(R.id.discountAmountTextView);
        this.offerPriceTextView = root.findViewById(R.id.offerPriceTextView);
        this.amountInKiloTextView = root.findViewById(R.id.amountInKiloTextView);
        this.priceInKiloTextView = root.findViewById(R.id.priceInKiloTextView);
        this.offerInfoTextView = root.findViewById(R.id.offerInfoTextView);
        this.productsList = root.findViewById(R.id.productsList);
        this.searchEditText = root.findViewById(R.id.searchEditText);
        this.totalTextView = root.findViewById(R.id.totalTextView);
        this.saveButton = root.findViewById(R.id.saveButton);
    }

    public static OfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new OfferItemBinding(inflater.inflate(R.layout.offer_item, parent, false));
    }

    /** The order editing checkout's views. */
    public static OfferItemBinding inflateEditingCheckout(LayoutInflater inflater) {
        return new OfferItemBinding(inflater.inflate(R.layout.order_editing_checkout_activity, null, false));
    }
}

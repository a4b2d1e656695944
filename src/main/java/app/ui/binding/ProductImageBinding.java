/*
 * Finds every view of one catalog product card by id once, so the adapter binding the card can
 * reach each view through a field. inflate builds the card from product_image_item without
 * attaching it to the parent. The private constructor then casts the inflated root to LinearLayout
 * and looks up each child with findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the views of one product card of a catalog row (product_image_item): picture, badges,
 * prices, promotion labels, the add button and the amount controls, and the list-mode block.
 */
public final class ProductImageBinding {
    public final LinearLayout root;
    /** The same view as root. */
    public final LinearLayout rootView;
    public final TextView priceTextView;
    public final TextView descriptionTextView;
    public final TextView listDescriptionTextView;
    public final TextView originalPriceTextView;
    public final TextView amountInKiloTextView;
    public final TextView priceInKiloTextView;
    public final TextView amountTextView;
    public final TextView sponsoredTextView;
    /**
     * Five labels and five L-suffixed labels, each found below by the id of the same name.
     */
    public final TextView tvUm;
    public final TextView tvDois;
    public final TextView tvTres;
    public final TextView tvQuatro;
    public final TextView tvCinco;
    public final TextView tvUmL;
    public final TextView tvDoisL;
    public final TextView tvTresL;
    public final TextView tvQuatroL;
    public final TextView tvCincoL;
    public final ImageView productImageView;
    public final ImageView offerBadgeImageView;
    public final ImageView crmBadgeImageView;
    public final ImageView freeDeliveryImageView;
    public final Button primaryAddButton;
    public final Button minusButton;
    public final Button plusButton;
    public final Button listAddButton;
    public final View amountContainer;
    public final View promotionContainer;
    public final View listPromoContainer;
    public final View listInfoContainer;
    /** The same view as productImageView; dragging starts from it. */
    public final ImageView imageView;

    /**
     * findViewById returns null for an id that is absent from the layout, and nothing here checks
     * the result. A missing view therefore surfaces only as a NullPointerException when its field
     * is used. The cast on the root throws ClassCastException if the layout's top view is not a
     * LinearLayout.
     */
    private ProductImageBinding(View view) {
        root = (LinearLayout) view;
        rootView = root;
        priceTextView = view.findViewById(R.id.priceTextView);
        descriptionTextView = view.findViewById(R.id.descriptionTextView);
        listDescriptionTextView = view.findViewById(R.id.listDescriptionTextView);
        originalPriceTextView = view.findViewById(R.id.originalPriceTextView);
        amountInKiloTextView = view.findViewById(R.id.amountInKiloTextView);
        priceInKiloTextView = view.findViewById(R.id.priceInKiloTextView);
        amountTextView = view.findViewById(R.id.amountTextView);
        sponsoredTextView = view.findViewById(R.id.sponsoredTextView);
        tvUm = view.findViewById(R.id.tvUm);
        tvDois = view.findViewById(R.id.tvDois);
        tvTres = view.findViewById(R.id.tvTres);
        tvQuatro = view.findViewById(R.id.tvQuatro);
        tvCinco = view.findViewById(R.id.tvCinco);
        tvUmL = view.findViewById(R.id.tvUmL);
        tvDoisL = view.findViewById(R.id.tvDoisL);
        tvTresL = view.findViewById(R.id.tvTresL);
        tvQuatroL = view.findViewById(R.id.tvQuatroL);
        tvCincoL = view.findViewById(R.id.tvCincoL);
        productImageView = view.findViewById(R.id.productImageView);
        offerBadgeImageView = view.findViewById(R.id.offerBadgeImageView);
        crmBadgeImageView = view.findViewById(R.id.crmBadgeImageView);
        freeDeliveryImageView = view.findViewById(R.id.freeDeliveryImageView);
        primaryAddButton = view.findViewById(R.id.primaryAddButton);
        minusButton = view.findViewById(R.id.minusButton);
        plusButton = view.findViewById(R.id.plusButton);
        listAddButton = view.findViewById(R.id.listAddButton);
        amountContainer = view.findViewById(R.id.amountContainer);
        promotionContainer = view.findViewById(R.id.promotionContainer);
        listPromoContainer = view.findViewById(R.id.listPromoContainer);
        listInfoContainer = view.findViewById(R.id.listInfoContainer);
        // This assignment must stay after the productImageView lookup. Read any earlier, the final
        // field is not yet definitely assigned, and the class does not compile.
        imageView = productImageView;
    }

    /**
     * Returns the same object as root and rootView.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing false for attachToRoot makes inflate return the card's own root rather than parent,
     * and the constructor's cast relies on that. parent still supplies the layout parameters, but
     * adding the view to a container is left to the caller.
     */
    public static ProductImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ProductImageBinding(inflater.inflate(R.layout.product_image_item, parent, false));
    }
}

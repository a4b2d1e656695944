/*
 * Keeps the views of one product pager page in final fields that the pager adapter fills for each
 * product. These cover the photo and badges, the unit, per-kilo and wholesale prices, the
 * promotion labels, the short description and the question-mark toggle. The constructor takes
 * twenty views, stores each as passed and copies imageView into productImage, giving twenty-one
 * fields. It does no lookup or check of its own.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one page of the product detail pager (layout product_detail_viewpager_item), found
 * by ProductAdapter2. The zoom listener reaches the product photo as productImage; it is the same
 * view as imageView.
 */
public final class ProductItemBinding {
    public final ConstraintLayout root;
    public final TextView amountInKiloTextView;
    public final ImageView crmBadgeImageView;
    public final ImageView freeDeliveryImageView;
    public final ImageView imageView;
    public final ImageView productImage;
    public final ImageView offerBadgeImageView;
    public final TextView originalPriceTextView;
    public final TextView priceInKiloTextView;
    public final TextView priceTextView;
    public final LinearLayout promotionContainer;
    /**
     * Declared as a CheckBox, so besides being clickable it carries a checked state the caller can
     * read or set.
     */
    public final CheckBox questionMark;
    public final TextView shortDescriptionTextView;
    public final TextView tvDois;
    public final TextView tvQuatro;
    public final TextView tvTres;
    public final TextView tvUm;
    public final TextView unitTextView;
    public final LinearLayout wholesalePriceContainer;
    public final TextView wholesalePriceTextView;
    public final TextView wholesaleUnitTextView;

    /**
     * Parameters after root follow the alphabetical order of the names, which is why tvDois,
     * tvQuatro, tvTres and tvUm arrive in that order. Callers must match this order: the four
     * labels share the type TextView, so a swap still compiles.
     */
    public ProductItemBinding(ConstraintLayout root, TextView amountInKiloTextView, ImageView crmBadgeImageView,
                              ImageView freeDeliveryImageView, ImageView imageView, ImageView offerBadgeImageView,
                              TextView originalPriceTextView, TextView priceInKiloTextView, TextView priceTextView,
                              LinearLayout promotionContainer, CheckBox questionMark, TextView shortDescriptionTextView,
                              TextView tvDois, TextView tvQuatro, TextView tvTres, TextView tvUm, TextView unitTextView,
                              LinearLayout wholesalePriceContainer, TextView wholesalePriceTextView,
                              TextView wholesaleUnitTextView) {
        this.root = root;
        this.amountInKiloTextView = amountInKiloTextView;
        this.crmBadgeImageView = crmBadgeImageView;
        this.freeDeliveryImageView = freeDeliveryImageView;
        this.imageView = imageView;
        // productImage has no parameter of its own; it is filled from imageView, and as a final
        // field it must be assigned here.
        this.productImage = imageView;
        this.offerBadgeImageView = offerBadgeImageView;
        this.originalPriceTextView = originalPriceTextView;
        this.priceInKiloTextView = priceInKiloTextView;
        this.priceTextView = priceTextView;
        this.promotionContainer = promotionContainer;
        this.questionMark = questionMark;
        this.shortDescriptionTextView = shortDescriptionTextView;
        this.tvDois = tvDois;
        this.tvQuatro = tvQuatro;
        this.tvTres = tvTres;
        this.tvUm = tvUm;
        this.unitTextView = unitTextView;
        this.wholesalePriceContainer = wholesalePriceContainer;
        this.wholesalePriceTextView = wholesalePriceTextView;
        this.wholesaleUnitTextView = wholesaleUnitTextView;
    }
}

/*
 * Bottom sheet that offers product alongside relatedProduct. onCreateDialog inflates the offer
 * layout, binds its views by ID into a SummaryItemBinding and loads product's image with Glide. It
 * fills in the product title, an offer sentence built from relatedProduct's description and
 * product's promotion labels, and a price from relatedProduct's promotion table. product and
 * relatedProduct are read only there, so they must be set before the dialog is created. The close
 * and add-to-cart buttons get click listeners built on this sheet, and a SheetHeightListener is
 * attached to run when the dialog shows.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.auth.ui.ClickDispatcher;
import app.clicks.MainClickListener;
import app.format.PriceFormatter;
import helpers.CustomerIdProvider;
import app.ui.binding.SummaryItemBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.products.model.Product;
import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

import java.util.List;
import java.util.Locale;

public final class OfferRecommendedTakeMoreSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * This is filled in onCreateDialog and then read back for the image, texts and buttons.
     */
    public SummaryItemBinding binding;
    /**
     * This is read only in onCreateDialog, where every use tolerates null; a null product leaves
     * the add button without a listener.
     */
    public Product product;
    public OrderItemOrigin orderItemOrigin;
    /**
     * This supplies the sentence's opening description and the price; when it is null, the
     * sentence shows "null" in that place and the price is empty.
     */
    public Product relatedProduct;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog create = (BottomSheetDialog) super.onCreateDialog(bundle);
        View view = getLayoutInflater().inflate(R.layout.offer_recommended_take_more, null, false);
        // i always holds the ID being looked up, so the exception at the end can name the first
        // view that is missing.
        int i = R.id.addToCartButton;
        Button addToCartButton = (Button) ViewBindings.findChildViewById(view, R.id.addToCartButton);
        if (addToCartButton != null) {
            i = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(view, R.id.closeButton);
            if (closeButton != null) {
                i = R.id.descriptionOfferTextView;
                TextView descriptionOfferTextView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionOfferTextView);
                if (descriptionOfferTextView != null) {
                    i = R.id.linearLayout2;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                    if (linearLayout2 != null) {
                        // The root itself is a ConstraintLayout and is passed into two of the
                        // binding's arguments.
                        ConstraintLayout mainLayout = (ConstraintLayout) view;
                        i = R.id.priceProductTextView;
                        TextView priceProductTextView = (TextView) ViewBindings.findChildViewById(view, R.id.priceProductTextView);
                        if (priceProductTextView != null) {
                            i = R.id.productImageView;
                            ImageView productImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.productImageView);
                            if (productImageView != null) {
                                i = R.id.titleOfferTextView;
                                TextView titleOfferTextView = (TextView) ViewBindings.findChildViewById(view, R.id.titleOfferTextView);
                                if (titleOfferTextView != null) {
                                    i = R.id.titleProductTextView;
                                    TextView titleProductTextView = (TextView) ViewBindings.findChildViewById(view, R.id.titleProductTextView);
                                    if (titleProductTextView != null) {
                                        this.binding = new SummaryItemBinding(mainLayout, addToCartButton, closeButton, descriptionOfferTextView, mainLayout, priceProductTextView, productImageView, titleOfferTextView, titleProductTextView);
                                        create.setContentView(mainLayout);
                                        Object serviceLocator = CoreApplication.serviceLocator;
                                        Context context = CoreApplication.Companion.getContext();
                                        // A null product loads a null model; fitCenter scales the
                                        // image to fit inside productImageView.
                                        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(this.product == null ? null : this.product.getImageUrl()).fitCenter();
                                        requestBuilder.into(binding.productImageView);
                                        binding.titleProductTextView.setText((this.product == null ? null : this.product.getDescription()));
                                        String relatedDescription = this.relatedProduct == null ? null : this.relatedProduct.getDescription();
                                        String quantityLabel = null;
                                        // Labels are read by position, 0 to 3, so a non-null label
                                        // list needs at least four entries. Labels 0 and 2 are
                                        // lowercased with Locale.ROOT so the text does not change
                                        // with the device language.
                                        String firstLabel = this.product == null || this.product.getPromotionLabels() == null ? null : this.product.getPromotionLabels().get(0);
                                        if (firstLabel != null) {
                                            Locale locale = Locale.ROOT;
                                            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                                            firstLabel = firstLabel.toLowerCase(locale);
                                            Intrinsics.checkNotNullExpressionValue(firstLabel, "this as java.lang.String).toLowerCase(locale)");
                                        }
                                        // String concatenation turns a null description or label
                                        // into the text "null".
                                        String prefix = "Comprando " + relatedDescription + " " + firstLabel;
                                        if (this.product != null && this.product.getPromotionLabels() != null) {
                                            quantityLabel = this.product.getPromotionLabels().get(1);
                                        }
                                        // String.valueOf keeps quantityText non-null, as "null"
                                        // when the label is missing, because its length sets where
                                        // the style span ends.
                                        String quantityText = String.valueOf(quantityLabel);
                                        String thirdLabel = null;
                                        if (this.product != null) {
                                            List<String> labels = this.product.getPromotionLabels();
                                            if (labels != null) {
                                                String label = labels.get(2);
                                                if (label != null) {
                                                    Locale locale = Locale.ROOT;
                                                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                                                    thirdLabel = label.toLowerCase(locale);
                                                    Intrinsics.checkNotNullExpressionValue(thirdLabel, "this as java.lang.String).toLowerCase(locale)");
                                                }
                                            }
                                        }
                                        // The builder starts with prefix, a space and
                                        // quantityText, which is the layout the span indices below
                                        // rely on; the third label follows, and the fourth label
                                        // is passed to concat with a space.
                                        String offerText = CustomerIdProvider.concat(new StringBuilder().append(prefix).append(" ").append(quantityText).append(" ").append(thirdLabel), " ", this.product == null || this.product.getPromotionLabels() == null ? null : this.product.getPromotionLabels().get(3));
                                        SpannableString span = new SpannableString(offerText);
                                        // The span starts at prefix.length(), which is the space
                                        // before quantityText, and ends just after quantityText.
                                        // For example, a 20-character prefix and quantityText "2"
                                        // give characters 20 to 21, covering " 2".
                                        span.setSpan(new StyleSpan(1), prefix.length(), prefix.length() + quantityText.length() + 1, 33);
                                        binding.descriptionOfferTextView.setText(span);
                                        TextView priceView = binding.priceProductTextView;
                                        // Shows the formatted price of relatedProduct's first
                                        // promotion table entry, the offer's price. A non-null but
                                        // empty table makes get(0) throw.
                                        String priceText = this.relatedProduct == null || this.relatedProduct.getPromotionTable() == null || this.relatedProduct.getPromotionTable().get(0) == null ? null : PriceFormatter.format(this.relatedProduct.getPromotionTable().get(0).getPrice());
                                        // setText with null leaves the price view empty, as
                                        // happens when relatedProduct or its first table entry is
                                        // missing.
                                        priceView.setText(priceText);
                                        ((Button) binding.closeButton).setOnClickListener(new MainClickListener(this, 16));
                                        // Only when product exists does the add button get its
                                        // ClickDispatcher, which is built with that product and
                                        // this sheet.
                                        if (this.product != null) {
                                            ((Button) binding.addToCartButton).setOnClickListener(new ClickDispatcher(9, this.product, this));
                                        }
                                        // This listener runs when the dialog is shown, after this
                                        // method has returned the filled dialog.
                                        create.setOnShowListener(new SheetHeightListener(this, 1));
                                        return create;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only if a lookup returned null; the message names the resource held in
        // i.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    /** The screen the sheet is shown on, where the add button puts the offer product in the cart. */
    public final FragmentActivity l() {
        // requireActivity throws IllegalStateException if the sheet is not attached to an
        // activity.
        return requireActivity();
    }

    @Override
    public int getTheme() {
        // DialogFragment uses this style when it creates the dialog in super.onCreateDialog.
        return R.style.AppBottomSheetDialogTheme;
    }
}

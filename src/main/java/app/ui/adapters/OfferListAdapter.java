/*
 * Binds a list of offer products to offer cards, each held by a ProductViewHolder2 built with the
 * click callback given at construction. Each row loads the image and shows the offer price, an
 * optional per-kilo line, the struck-through original price and a whole-percent discount badge.
 * Whether the badge and the original price appear depends on the CRM company from BrandMarketCache
 * and on the computed discount.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.CRMCompany;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import util.MapUtils;
import app.crm.BrandMarketCache;
import app.auth.ui2.DispatchClickListener;
import app.ui.binding.OfferItemBinding;
import app.clicks.MainClickListener;
import app.ui.text.TextStyler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.format.PriceFormatter;
import app.crm.callbacks.OfferClickCallback;

import caltanor.fgl.com.maerainha.R;

public final class OfferListAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null; its size is the row count, and position i indexes it directly.
     */
    public final List<Product> offers;
    public final Function1<Product, Unit> onOfferClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder2 productViewHolder2 = (ProductViewHolder2) viewHolder;
        Product product = this.offers.get(i);
        Intrinsics.checkNotNullParameter(product, "product");
        String tag = CoreApplication.currentTag;
        Context context = CoreApplication.ServiceLocator.getContext();
        // Glide scales the image to fit inside the view.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(product.getImageUrl()).fitCenter();
        OfferItemBinding offerItemBinding = productViewHolder2.binding;
        request.into((ImageView) offerItemBinding.productImageView);
        double price = product.getPrice();
        // The inner container and the whole card get separate listeners: MainClickListener with
        // code 6 here, and DispatchClickListener with code 4 at the end.
        offerItemBinding.containerView.setOnClickListener(new MainClickListener(product, 6));
        TextView textView = (TextView) offerItemBinding.offerPriceTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.offerPriceTextView");
        textView.setVisibility(0);
        offerItemBinding.descriptionTextView.setText(product.getDescription());
        // A null kilo amount hides both the amount and the per-kilo price; otherwise both show,
        // with the price formatted into kilogram_price.
        Double amountInKilo = product.getAmountInKilo();
        TextView textView2 = offerItemBinding.amountInKiloTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.amountInKiloTextView");
        ViewGroup cardView = offerItemBinding.cardView;
        TextView textView3 = offerItemBinding.priceInKiloTextView;
        if (amountInKilo != null) {
            textView2.setVisibility(0);
            textView2.setText(product.getAmountInKiloString());
            Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.priceInKiloTextView");
            textView3.setVisibility(0);
            textView3.setText(((CardView) cardView).getContext().getString(R.string.kilogram_price, PriceFormatter.format(Double.valueOf(product.getKilogramPrice()))));
        } else {
            textView2.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.priceInKiloTextView");
            textView3.setVisibility(8);
        }
        // The original price text is set on every bind, even when that view ends up hidden below.
        productViewHolder2.bindOriginalPrice(product.getOriginalPrice());
        Context context2 = CoreApplication.ServiceLocator.getContext();
        // The price is formatted into for_y; formatting for_y with an empty value yields the
        // prefix alone, which gets size 12, while the currency symbol gets 14.
        textView.setText(context2.getString(R.string.for_y, PriceFormatter.format(Double.valueOf(price))));
        String forPrefix = context2.getString(R.string.for_y, "");
        Intrinsics.checkNotNullExpressionValue(forPrefix, "context.getString(R.string.for_y, \"\")");
        TextStyler.applyTextSize(textView, forPrefix, 12);
        TextStyler.applyTextSize(textView, MapUtils.currencySymbol(), 14);
        // An original price equal to or lower than the price, such as 10.00 against 10.00, removes
        // the original price from the layout; the branches below can still change this.
        if (product.getOriginalPrice() <= product.getPrice()) {
            TextView textView4 = (TextView) offerItemBinding.originalPriceTextView;
            Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.originalPriceTextView");
            textView4.setVisibility(8);
        } else {
            ((TextView) offerItemBinding.originalPriceTextView).setVisibility(0);
        }
        // A null CRM module gives a null company, so the non-IZIO path is taken.
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        CRMCompany company = crmModule != null ? crmModule.getCompany() : null;
        CRMCompany cRMCompany = CRMCompany.IZIO;
        // Both prices are taken in whole cents first, so floating error cannot pull a whole percent
        // below itself. Worked example: 8.00 against 10.00 gives (1000 - 800) * 100 / 1000 = 20.
        // The int cast truncates, so 9.95 against 10.00 gives 0.5, which becomes 0.
        long originalCents = Math.round(product.getOriginalPrice() * 100);
        double discount = (originalCents - Math.round(price * 100)) * 100.0 / originalCents;
        TextView textView5 = offerItemBinding.discountAmountTextView;
        // For IZIO the badge text is set whatever the discount, and the badge and original price
        // keep the visibility that earlier code gave them.
        if (company == cRMCompany) {
            textView5.setText(context.getString(R.string.crm_discount, Integer.valueOf((int) discount)));
        } else if (((int) discount) <= 0) {
            TextView textView6 = (TextView) offerItemBinding.originalPriceTextView;
            Intrinsics.checkNotNullExpressionValue(textView6, "viewBinding.originalPriceTextView");
            textView6.setVisibility(4);
            Intrinsics.checkNotNullExpressionValue(textView5, "viewBinding.discountAmountTextView");
            textView5.setVisibility(4);
            RelativeLayout relativeLayout = (RelativeLayout) offerItemBinding.discountDescription;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.discountDescription");
            relativeLayout.setVisibility(4);
        } else {
            ((TextView) offerItemBinding.originalPriceTextView).setVisibility(0);
            // A positive discount shows all three views and sets the original price again before
            // filling in the badge text.
            textView5.setVisibility(0);
            ((RelativeLayout) offerItemBinding.discountDescription).setVisibility(0);
            productViewHolder2.bindOriginalPrice(product.getOriginalPrice());
            textView5.setText(context.getString(R.string.crm_discount, Integer.valueOf((int) discount)));
        }
        View offerInfoView = offerItemBinding.offerInfoTextView;
        Intrinsics.checkNotNullExpressionValue(offerInfoView, "viewBinding.offerInfoTextView");
        // The offer info line is always hidden for these rows.
        offerInfoView.setVisibility(8);
        ((CardView) cardView).setOnClickListener(new DispatchClickListener(4, productViewHolder2, product));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "viewGroup");
        // There is only one row layout, so the view type is ignored.
        OfferItemBinding offerItemBinding = OfferItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new ProductViewHolder2(offerItemBinding, this.onOfferClick);
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    /**
     * Throws if clubOffers is null; the callback is stored as a Product function, so
     * OfferClickCallback serves as one.
     */
    public OfferListAdapter(ArrayList clubOffers, OfferClickCallback offerClickCallback) {
        Intrinsics.checkNotNullParameter(clubOffers, "clubOffers");
        this.offers = clubOffers;
        this.onOfferClick = offerClickCallback;
    }
}

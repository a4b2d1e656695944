/*
 * Binds a list of CRM offers to card rows that show an image, a description, a final price, an
 * optional struck-through original price with a discount percent, and an end-date line. Both click
 * callbacks go to each OfferViewHolder when it is created, and each bind attaches listeners to the
 * row root and to the card. Prices are formatted by PriceFormatter and passed to TextStyler after
 * the text is set.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui2.DispatchClickListener;
import app.clicks.MainClickListener;
import app.ui.binding.OfferItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.model.crm.OfferCRMPropz;
import com.caltanor.core.model.crm.OfferProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import caltanor.fgl.com.maerainha.R;

import app.format.PriceFormatter;

import app.ui.text.TextStyler;

import util.MapUtils;

public final class OfferCRMAdapter extends RecyclerView.Adapter<OfferViewHolder> {
    public final List<OfferCRM> offers;
    public final Function1<OfferCRM, Unit> onOfferClick;
    public final Function1<OfferCRM, Unit> onOfferInfoClick;

    public OfferCRMAdapter(ArrayList offersCRM, Function1 onOfferClick, Function1 onOfferInfoClick) {
        this.offers = offersCRM;
        this.onOfferClick = onOfferClick;
        this.onOfferInfoClick = onOfferInfoClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        OfferItemBinding inflate = OfferItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        // Every row uses one layout, so the view type is ignored. The two callbacks travel with
        // the holder and are not looked up at bind time.
        return new OfferViewHolder(inflate, this.onOfferClick, this.onOfferInfoClick);
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(OfferViewHolder offerViewHolder, int i) {
        OfferProduct offerProduct1;
        double finalPrice;
        boolean z;
        boolean z2;
        OfferViewHolder offerViewHolder2 = offerViewHolder;
        OfferCRM offerCRM = this.offers.get(i);
        Context context = CoreApplication.Companion.getContext();
        // Images load through Glide with the application context and fitCenter scaling into the
        // offer image view.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(offerCRM.getImageCMR()).fitCenter();
        OfferItemBinding offerItemBinding = offerViewHolder2.binding;
        requestBuilder.into((ImageView) offerItemBinding.offerImageView);
        if (offerCRM.getOfferCRMPropz() != null) {
            z = true;
        } else {
            z = false;
        }
        // Picks the final price. When propz is present, it uses the first product's final price,
        // or 10000.0 when that product is absent. Without propz, it uses getPriceCRM, so propz
        // null and priceCRM 5.90 gives 5.90.
        if (z) {
            OfferCRMPropz offerCRMPropz = offerCRM.getOfferCRMPropz();
            if (offerCRMPropz != null && (offerProduct1 = offerCRMPropz.getOfferProduct1()) != null) {
                finalPrice = offerProduct1.getFinalPrice();
            } else {
                finalPrice = 10000.0d;
            }
        } else {
            finalPrice = offerCRM.getPriceCRM();
        }
        TextView textView = (TextView) offerItemBinding.offerPriceTextView;
        // Visibility 0 is View.VISIBLE, so the price row is always shown.
        textView.setVisibility(0);
        offerItemBinding.descriptionTextView.setText(offerCRM.getDescription());
        // The discount percent is truncated toward zero: a final price of 75 against 100 gives 25,
        // and 66.67 against 100 gives 33. Both prices are taken in whole cents first, so 8.00
        // against 10.00 gives 20, not 19. An original price of 0 yields infinity or NaN, which
        // casts to Integer.MIN_VALUE or 0 and so hides the discount.
        long originalCents = Math.round(offerCRM.getOriginalPrice() * 100);
        int i3 = (int) ((originalCents - Math.round(finalPrice * 100)) * 100.0d / originalCents);
        TextView textView2 = (TextView) offerItemBinding.originalPriceTextView;
        TextView textView3 = offerItemBinding.discountAmountTextView;
        if (i3 <= 0) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2) {
            // Visibility 4 is View.INVISIBLE. It hides the original price and the discount but
            // keeps their space, so rows with and without a discount keep the same layout.
            textView2.setVisibility(4);
            textView3.setVisibility(4);
        } else {
            textView2.setVisibility(0);
            textView3.setVisibility(0);
            String.valueOf(offerCRM.getOriginalPrice());
            double originalPrice = offerCRM.getOriginalPrice();
            Context context2 = CoreApplication.Companion.getContext();
            // The original price view gets the by_x text. Then the formatted price is passed to
            // strikeThrough, or an empty string when the formatter returns null.
            textView2.setText(context2.getString(R.string.by_x, PriceFormatter.format(Double.valueOf(originalPrice))));
            String formattedOriginalPrice = PriceFormatter.format(originalPrice);
            if (formattedOriginalPrice == null) {
                formattedOriginalPrice = "";
            }
            TextStyler.strikeThrough(textView2, formattedOriginalPrice);
            // The crm_discount string receives the whole-number percent as an Integer argument.
            textView3.setText(context.getString(R.string.crm_discount, Integer.valueOf(i3)));
        }
        Context context3 = CoreApplication.Companion.getContext();
        // The price text is set before applyTextSize runs. That call gets the for_y template with
        // an empty argument at size 12 and the currency symbol at size 14.
        textView.setText(context3.getString(R.string.for_y, PriceFormatter.format(Double.valueOf(finalPrice))));
        String string = context3.getString(R.string.for_y, "");
        TextStyler.applyTextSize(textView, string, 12);
        TextStyler.applyTextSize(textView, MapUtils.currencySymbol(), 14);
        // The row root and the card get separate listeners. The root's listener is built from the
        // offer alone, while the card's listener also receives the holder.
        offerItemBinding.root.setOnClickListener(new MainClickListener(offerCRM, 7));
        TextView textView4 = offerItemBinding.offerInfoTextView;
        textView4.setVisibility(0);
        // The end date goes into the crmOfferInfoLimit string exactly as getEndDate returns it.
        textView4.setText(context.getString(R.string.crmOfferInfoLimit, offerCRM.getEndDate()));
        ((CardView) offerItemBinding.cardView).setOnClickListener(new DispatchClickListener(5, offerViewHolder2, offerCRM));
    }
}

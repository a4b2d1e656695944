/*
 * Shows a flat list of payment entries in which items with a title act as section headers and the
 * rest as payment rows. getItemViewType sorts each position into one of the two view types,
 * onCreateViewHolder inflates the matching layout and checks its required views, and
 * onBindViewHolder either turns the title into a Portuguese label or fills the row with image,
 * label and maximum order value. The only constructor leaves the click callback null, so every
 * payment-row holder is created with a null callback.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PaymentType;

import java.util.ArrayList;
import java.util.List;

import caltanor.fgl.com.maerainha.R;
import app.feedback.DispatchingClickListener;
import app.delivery.DeliveryBinding;
import androidx.viewbinding.ViewBindings;
import app.format.PriceFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<PaymentTypeItem> paymentTypes;
    public final Function1<PaymentType, Unit> onPaymentTypeClick;
    /**
     * Header and row view types; getItemViewType returns them and onCreateViewHolder compares
     * against them.
     */
    public final int headerViewType = 1;
    public final int itemViewType = 2;

    /**
     * The raw list is stored unchecked, so its elements must be PaymentTypeItem or the reads in
     * getItemViewType fail with ClassCastException.
     */
    public PaymentTypeAdapter(ArrayList paymentTypes) {
        this.paymentTypes = paymentTypes;
        onPaymentTypeClick = null;
    }

    @Override
    public int getItemViewType(int position) {
        PaymentTypeItem item = paymentTypes.get(position);
        // A non-null title makes the item a header even if it also carries a payment type.
        if(item.title != null){
            return headerViewType;
        }else{
            return itemViewType;
        }
    }

    @Override
    public int getItemCount() {
        return paymentTypes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == headerViewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.payment_type_recycler_header, parent, false);

            TextView headerTextView = (TextView) ViewBindings.findChildViewById(v, R.id.headerTextView);

            if (headerTextView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(v.getResources().getResourceName(R.id.headerTextView)));
            }
            // The header layout's root must be a CardView, or this cast throws.
            CardView cardView = (CardView) v;
            final androidx.appcompat.widget.l_2 binding = new androidx.appcompat.widget.l_2(10, cardView, headerTextView);

            return new PaymentTypeHeaderViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.old_payment_type_recycler_item, parent, false);

            // The row layout's root must be a LinearLayout; it is passed to the binding in two
            // slots.
            LinearLayout rootView = (LinearLayout) v;

            // A missing row view fails here with a NullPointerException naming its resource.
            TextView minOrderValueTextView = (TextView) ViewBindings.findChildViewById(v, R.id.minOrderValueTextView);
            if (minOrderValueTextView == null) {
                int missingId = R.id.minOrderValueTextView;
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }

            TextView numberOfParcelsTextView = (TextView) ViewBindings.findChildViewById(v, R.id.numberOfParcelsTextView);
            if (numberOfParcelsTextView == null) {
                int missingId = R.id.numberOfParcelsTextView;
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }

            ImageView paymentTypeImageView = (ImageView) ViewBindings.findChildViewById(v, R.id.paymentTypeImageView);
            if (paymentTypeImageView == null) {
                int missingId = R.id.paymentTypeImageView;
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }

            final DeliveryBinding binding = new DeliveryBinding(rootView, rootView, minOrderValueTextView, numberOfParcelsTextView, paymentTypeImageView, 4);

            return new PaymentTypeViewHolder2(binding, onPaymentTypeClick);
        }
    }

    /**
     * Dispatches on the holder class rather than on getItemViewType, so a holder of either type
     * reads the item at its own position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String body = "";
        final PaymentTypeItem item = paymentTypes.get(position);

        if(holder instanceof PaymentTypeHeaderViewHolder){
            PaymentTypeHeaderViewHolder headerHolder = (PaymentTypeHeaderViewHolder) holder;
            String title = item.title;
            if(title != null){
                // The hash picks a candidate and equals confirms it, so only the exact texts
                // match: "credit" gives "Crédito", "online" gives "Pagamento Online", "debit"
                // gives "Débito", and any other title, such as "cash", gives "Vale".
                int hash = title.hashCode();
                if(hash != -1352291591){
                    if(hash != -1012222381){
                        if(hash == 95458540 && title.equals("debit")){
                            body = "Débito";
                        }else{
                            body = "Vale";
                        }
                    }else if (title.equals("online")){
                        body = "Pagamento Online";
                    }
                    else{
                        body = "Vale";
                    }
                }else if(title.equals("credit")){
                    body = "Crédito";
                }else{ 
                    body = "Vale"; 
                }
            }
            ((TextView) headerHolder.binding.c).setText(body);
        }else if(holder instanceof PaymentTypeViewHolder2){
            // A row item without a payment type is left showing whatever it was bound to before.
            if(item.paymentType == null) return;
            PaymentTypeViewHolder2 paymentHolder = (PaymentTypeViewHolder2) holder;
            
            final String currentTag = CoreApplication.currentTag;
            // Glide loads through the application context from the service locator.
            final Context context = CoreApplication.ServiceLocator.getContext();

            // ImageView para carregar
            ImageView imageView = (ImageView) paymentHolder.binding.paymentTypeImageView;
            // Buscar imagem
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.paymentType.getImage());
            // Definir imagem
            requestBuilder.into(imageView);

            final DeliveryBinding viewBinding = paymentHolder.binding;

            ((TextView)viewBinding.numberOfParcelsTextView).setText(item.paymentType.getDisplayLabelName());

            // The maximum order value is shown in the view named for the minimum, prefixed with
            // "Pedido máximo: ".
            final Double maxOrderValue = item.paymentType.getMaxOrderValue();
            final TextView minOrderValueText = (TextView) viewBinding.minOrderValueTextView;
            // Visibility is set in both branches, so a recycled row never keeps the previous
            // item's state.
            if (maxOrderValue != null) {
                minOrderValueText.setText("Pedido máximo: " + PriceFormatter.format(item.paymentType.getMaxOrderValue()));
                minOrderValueText.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(minOrderValueText, "viewBinding.minOrderValueTextView");
                minOrderValueText.setVisibility(View.GONE);
            }

            LinearLayout rootView = (LinearLayout) viewBinding.container;
            // A new listener on each bind ties the tap to the payment type now shown, not to one
            // from an earlier bind.
            final DispatchingClickListener clickListener = new DispatchingClickListener(6, paymentHolder, item.paymentType);
            rootView.setOnClickListener(clickListener);
        }
    }
}

/*
 * Shows the items of an order in a summary list. onCreateViewHolder checks that the row holds all
 * nine required children, wraps eight of them with the root in a SummaryItemBinding, and gives
 * that binding to OrderItemViewHolder. onBindViewHolder writes the description, total price,
 * portion label, amount and image, then decides which extra notes to show. An out-of-stock note
 * hides the added-by-market and original-amount notes. Otherwise those two notes appear only when
 * the item was added by the market or its amount differs from the original.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.orders.model.OrderItem;

import java.util.List;

import app.ui.binding.SummaryItemBinding;
import app.format.PriceFormatter;
import caltanor.fgl.com.maerainha.R;
import app.ui.text.TextStyler;
import util.MapUtils;

public final class OrderItemAdapter extends RecyclerView.Adapter {
    public final List<OrderItem> orderItems;

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views; the binding's rootView is
     * the item view.
     */
    public static final class OrderItemViewHolder extends RecyclerView.ViewHolder {
        public final SummaryItemBinding binding;

        public OrderItemViewHolder(SummaryItemBinding summaryItemBinding) {
            super(summaryItemBinding.rootView);
            this.binding = summaryItemBinding;
        }
    }

    public OrderItemAdapter(List<OrderItem> list) {
        this.orderItems = list;
    }

    @Override
    public final int getItemCount() {
        // orderItems must be non-null, since size() is called on it directly.
        return this.orderItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.d.d(parent, "parent", R.layout.order_detail_recycler_item, parent, false);
        int missingId = R.id.addedByMarketTextView;
        TextView addedByMarketTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.addedByMarketTextView);
        if (addedByMarketTextView != null) {
            missingId = R.id.currentAmountTextView;
            TextView currentAmountTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.currentAmountTextView);
            if (currentAmountTextView != null) {
                missingId = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    missingId = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageView);
                    if (imageView != null) {
                        missingId = R.id.originalAmountTextView;
                        TextView originalAmountTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.originalAmountTextView);
                        if (originalAmountTextView != null) {
                            missingId = R.id.outOfStockTextView;
                            TextView outOfStockTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.outOfStockTextView);
                            if (outOfStockTextView != null) {
                                missingId = R.id.totalPriceTextView;
                                TextView totalPriceTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.totalPriceTextView);
                                if (totalPriceTextView != null) {
                                    missingId = R.id.unitTextView;
                                    TextView unitTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.unitTextView);
                                    if (unitTextView != null) {
                                        // valuesContainer only has to exist; it is checked but not
                                        // kept in the binding.
                                        missingId = R.id.valuesContainer;
                                        if ((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.valuesContainer) != null) {
                                            SummaryItemBinding itemBinding = new SummaryItemBinding((ConstraintLayout) itemView,
                                                    addedByMarketTextView, currentAmountTextView, descriptionTextView,
                                                    imageView, originalAmountTextView, outOfStockTextView,
                                                    totalPriceTextView, unitTextView);
                                            return new OrderItemViewHolder(itemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then names that child, for example
        // R.id.imageView if every view looked up before it was found.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
        OrderItem orderItem = this.orderItems.get(i);
        SummaryItemBinding binding = orderItemViewHolder.binding;
        binding.thirdTextView.setText(orderItem.getDescription());
        // thirdTextView takes the description and sixthTextView the formatted total price.
        String formatPrice = PriceFormatter.format(orderItem.getTotalPrice());
        binding.sixthTextView.setText(formatPrice);
        Double amountInKilo = orderItem.getAmountInKilo();
        View rootView = binding.rootView;
        // The portion label shows only for items with a kilo amount whose unit is not "unit";
        // comparing from the literal means a null unit counts as not "unit". The empty string in
        // the else branch clears a label that a reused row may still show.
        if (amountInKilo != null && !"unit".equals(orderItem.getUnit())) {
            String portion = rootView.getContext().getString(R.string.portion);
            binding.seventhTextView.setText(portion);
        } else {
            binding.seventhTextView.setText("");
        }
        // The amount text view is styled through TextStyler before its text is set from
        // getAmountText.
        TextView textView = binding.secondTextView;
        TextStyler.applyStyle(textView, MapUtils.emptyList(), 15);
        textView.setText(orderItem.getAmountText());
        String currentTag = CoreApplication.currentTag;
        // Glide loads the item image with the context from CoreApplication.ServiceLocator rather
        // than the row's context, scaling it with fitCenter into iconImageView.
        Context context = CoreApplication.ServiceLocator.getContext();
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(orderItem.getImage()).fitCenter()).into(binding.iconImageView);
        boolean outOfStock = orderItem.getOutOfStock();
        View textView2 = (TextView) binding.fifthTextView;
        // fifthTextView is shown only for out-of-stock items.
        textView2.setVisibility(outOfStock ? 0 : 8);
        View textView4 = binding.firstTextView;
        TextView textView6 = binding.fourthTextView;
        // Visibility is set on every path, so a reused row never keeps notes from the item bound
        // before it.
        if (outOfStock) {
            textView6.setVisibility(8);
            textView4.setVisibility(8);
        } else {
            textView4.setVisibility(orderItem.getAddedByMarket() ? 0 : 8);
            // For example, an original amount of 2 against a current amount of 3 shows
            // fourthTextView with the original_amount string; items sold by "unit" format the
            // original amount with MapUtils.formatDecimal, and all others use
            // getOriginalAmountInKiloText.
            boolean changed = orderItem.getOriginalAmount() != orderItem.getAmount();
            if (changed) {
                textView6.setText(rootView.getContext().getString(R.string.original_amount,
                        !"unit".equals(orderItem.getUnit()) ? orderItem.getOriginalAmountInKiloText()
                        : MapUtils.formatDecimal(2, orderItem.getOriginalAmount())));
            }
            textView6.setVisibility(changed ? 0 : 8);
        }
    }
}

/*
 * Shows product list items as rows with a description, the name of the client who last changed the
 * item, the amount, an optional amount in kilos, an image, and add and remove buttons. Creating a
 * holder inflates the row layout, requires all seven child views and builds a
 * ProductListItemBinding from them. Binding fills those views, loads the image with Glide scaled
 * to fit, fades unavailable items and wires both buttons to listeners built from the holder and
 * the item. The add and remove callbacks pass unchanged from the constructor to every holder.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.ProductListItem;

import java.util.ArrayList;
import java.util.List;

import caltanor.fgl.com.maerainha.R;
import app.feedback.DispatchingClickListener;
import app.ui.binding.ProductListItemBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListAdapter extends RecyclerView.Adapter {

    public final List<ProductListItem> items;
    public final Function1<ProductListItem, Unit> onAddClick;
    public final Function1<ProductListItem, Unit> onRemoveClick;

    /**
     * items must be non-null; the two callbacks are not checked for null.
     */
    public ProductListAdapter(List<ProductListItem> items, final Function1<ProductListItem, Unit> onAddClick, final Function1<ProductListItem, Unit> onRemoveClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onAddClick = onAddClick;
        this.onRemoveClick = onRemoveClick;
    }

    /**
     * Called once per new holder; the inflated view is then reused across binds.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = androidx.activity.result.d.d(parent, "parent", R.layout.product_list_item_recycler_item, parent, false);

        // A missing child fails with a NullPointerException naming its resource, so every id
        // looked up here must stay in the layout.
        ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(v, R.id.addButton);
        if (addButton == null) {
            int missingId = R.id.addButton;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        TextView amountInKiloTextView = (TextView) ViewBindings.findChildViewById(v, R.id.amountInKiloTextView);
        if (amountInKiloTextView == null) {
            int missingId = R.id.amountInKiloTextView;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        TextView authorTextView = (TextView) ViewBindings.findChildViewById(v, R.id.authorTextView);
        if (authorTextView == null) {
            int missingId = R.id.authorTextView;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        TextView currentAmountTextView = (TextView) ViewBindings.findChildViewById(v, R.id.currentAmountTextView);
        if (currentAmountTextView == null) {
            int missingId = R.id.currentAmountTextView;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(v, R.id.descriptionTextView);
        if (descriptionTextView == null) {
            int missingId = R.id.descriptionTextView;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        ImageView itemImageView = (ImageView) ViewBindings.findChildViewById(v, R.id.itemImageView);
        if (itemImageView == null) {
            int missingId = R.id.itemImageView;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        ImageButton removeButton = (ImageButton) ViewBindings.findChildViewById(v, R.id.removeButton);
        if (removeButton == null) {
            int missingId = R.id.removeButton;
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        // The root must be a LinearLayout, and the arguments follow the binding constructor's
        // order, which here is alphabetical by view id.
        final ProductListItemBinding binding = new ProductListItemBinding((LinearLayout) v, addButton, amountInKiloTextView, authorTextView, currentAmountTextView, descriptionTextView, itemImageView, removeButton);

        return new ProductViewHolder(binding, this.onAddClick, this.onRemoveClick);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ProductViewHolder holder = (ProductViewHolder) viewHolder;

        // position is below items.size(), which getItemCount reports.
        final ProductListItem item = this.items.get(position);

        Intrinsics.checkNotNullParameter(item, "item");

        final ProductListItemBinding viewBinding = holder.binding;

        ((TextView) viewBinding.descriptionTextView).setText(item.getDescription());
        // The author line is prefixed with "Alterado por: "; a null client name would print as
        // "null".
        String authorText = "Alterado por: " + item.getClientName();
        ((TextView) viewBinding.authorTextView).setText(authorText);
        ((TextView) viewBinding.currentAmountTextView).setText(String.valueOf(item.getAmount()));

        // With no kilo amount the text is cleared, so a recycled row does not keep another item's
        // weight.
        Number amountInKilo = item.getAmountInKilo();
        if(amountInKilo != null){
            amountInKilo.doubleValue();
            viewBinding.amountInKiloTextView.setText(item.getAmountInKiloString());
        } else {
            viewBinding.amountInKiloTextView.setText("");
        }
        
        final String currentTag = CoreApplication.currentTag;
        // Glide runs on the application context from the service locator.
        final Context context = CoreApplication.ServiceLocator.getContext();

        // Buscar imagem
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(item.getImageUrl()).fitCenter();
        // ImageView para carregar
        ImageView imageView = (ImageView) viewBinding.itemImageView;
        // Definir imagem
        requestBuilder.into(imageView);

        ImageButton addButton = (ImageButton) viewBinding.addButton;
        // Both button listeners are rebuilt on each bind, so taps report the item now shown.
        final DispatchingClickListener clickListener = new DispatchingClickListener(9, holder, item);
        addButton.setOnClickListener(clickListener);

        ImageButton removeButton = (ImageButton) viewBinding.removeButton;
        removeButton.setOnClickListener(new ActionClickListener(7, holder, item));

        // Unavailable items are shown faded
        int val = !Intrinsics.areEqual(item.getAvailable(), Boolean.FALSE) ? 255 : 63;
        // The alpha comes from the line above: only an explicit Boolean.FALSE gives 63, so true
        // and null availability both give the full 255. Because it is set on every bind, it also
        // resets a faded recycled row.
        imageView.setImageAlpha(val);
    }

    /**
     * The count reads the live list, so the list owner must notify the adapter after changing it.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}

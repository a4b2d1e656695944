/*
 * Shows each custom bag as a check-box row whose text is the bag name plus a price scaled to how
 * many bags the cart needs. The row whose bag id equals the current order's bag is checked and
 * bold, and the divider is hidden under the final row. Each holder receives the selection callback
 * given to the constructor, and each bind attaches a fresh click listener built from the holder
 * and the bound bag.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.CustomBag;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.List;

import app.ui.binding.CheckBoxItemBinding;
import app.listeners2.CustomBagSelectedCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.format.PriceFormatter;

public final class BagAdapter extends RecyclerView.Adapter {
    public final List<CustomBag> bags;
    public final Function1<CustomBag, Unit> onBagSelected;

    /**
     * customBags must be non-null; the callback is stored without a null check and handed to every
     * holder.
     */
    public BagAdapter(List<CustomBag> customBags, CustomBagSelectedCallback onBagSelected) {
        Intrinsics.checkNotNullParameter(customBags, "customBags");
        this.bags = customBags;
        this.onBagSelected = onBagSelected;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final CheckBoxItemBinding binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        // Each holder keeps the list size from the moment it was created. onBindViewHolder
        // reads the current list size instead to find the last row.
        return new BagViewHolder(binding, this.bags.size(), this.onBagSelected);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final BagViewHolder holder = (BagViewHolder) viewHolder;

        final CustomBag customBag = this.bags.get(position);
        Intrinsics.checkNotNullParameter(customBag, "customBag");
        final Cart cart = Cart.Companion.getInstance();

        double totalAmount;
        CheckBoxItemBinding viewBinding;
        // Bag price times the number of bags needed, which is the cart total over capacity rounded
        // up: a quotient of 2.5 becomes 3, so a value of 4.0 gives 12.0.
        totalAmount = customBag.getValue() * Math.ceil(cart.getTotalAmount() / customBag.getItemsCapacity());

        final String itemName = customBag.getName() + " - " + PriceFormatter.format(totalAmount);

        viewBinding = holder.binding;
        viewBinding.nameTextView.setText(itemName);
      
        final CheckBox checkBox = (CheckBox) viewBinding.checkBox;

        CurrentOrder currentOrder = CurrentOrder.Companion.getInstance();
        CustomBag customBagCurrent = currentOrder.getCustomBag();
        // Unchecked when the order has no bag yet; set on every bind so a recycled row drops an
        // old check.
        checkBox.setChecked(customBagCurrent != null && customBag.getId() == customBagCurrent.getId());
        checkBox.setOnClickListener(new ActionClickListener(2, holder, customBag));
        // Reads the checked state set just above, so it must follow setChecked.
        Typeface style = checkBox.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        viewBinding.nameTextView.setTypeface(style);

        // The divider line is hidden under the last bag
        if(position + 1 == this.bags.size()){
            Intrinsics.checkNotNullExpressionValue(viewBinding.line, "viewBinding.line");
            viewBinding.line.setVisibility(View.GONE);
        } else {
            // Restores the line that a recycled holder may have hidden while it showed the final
            // row.
            viewBinding.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return bags.size();
    }
}

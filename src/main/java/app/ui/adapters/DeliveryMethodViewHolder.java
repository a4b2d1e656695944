/*
 * Keeps one delivery-method card's binding together with the dialog, selection callback and market
 * that its adapter passes in. The card and button handlers set in DeliveryMethodAdapter can then
 * reach them, and the adapter reads the market's service fee from here.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;

import app.checkout.DeliveryMethodsDialogFragment;
import app.ui.binding.AddressFormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryMethodViewHolder extends RecyclerView.ViewHolder {
    /**
     * Always 0, set in the static block; the adapter has a single row type.
     */
    public static final int VIEW_TYPE;
    public final AddressFormBinding binding;
    public final DeliveryMethodsDialogFragment dialog;
    public final Function2<DeliveryMethod, DeliveryMethodsDialogFragment, Unit> onClickListener;
    public final Market market;

    public DeliveryMethodViewHolder(AddressFormBinding binding, DeliveryMethodsDialogFragment dialog, Function2<? super DeliveryMethod, ? super DeliveryMethodsDialogFragment, Unit> onClickListener, Market market) {
        super((CardView) binding.root);
        this.binding = binding;
        this.dialog = dialog;
        this.onClickListener = (Function2<DeliveryMethod, DeliveryMethodsDialogFragment, Unit>) onClickListener;
        this.market = market;
    }

    static {
        VIEW_TYPE = 0;
    }
}

package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfferItemBinding;
import com.caltanor.core.model.crm.OfferCRM;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * The type Offer view holder.
 */

public final class OfferViewHolder extends RecyclerView.ViewHolder {

    /**
     * The view type used for offer rows.
     */
    public static final int defaultViewType = 0;
    public final OfferItemBinding binding;
    public final Function1<OfferCRM, Unit> onOfferSelectedCallback;

    @NotNull
    public final Function1<OfferCRM, Unit> onOfferDetailsCallback;


    /**
     * Instantiates a new Offer view holder.
     *
     * @param binding                 the binding
     * @param onOfferSelectedCallback the action to be called when the offer is selected by the user
     * @param onOfferDetailsCallback  the action to be called for the offer details
     */
    public OfferViewHolder(
        @NotNull OfferItemBinding binding,
        @NotNull Function1<? super OfferCRM, Unit> onOfferSelectedCallback,
        @NotNull Function1<? super OfferCRM, Unit> onOfferDetailsCallback) {
        // binding.cardView becomes the holder's itemView. It must be a CardView, or this cast
        // fails.
        super((CardView) binding.cardView);
        this.binding = binding;
        // The unchecked casts narrow the wildcard function types so they can be stored as
        // Function1<OfferCRM, Unit>.
        this.onOfferSelectedCallback = (Function1) onOfferSelectedCallback;
        this.onOfferDetailsCallback = (Function1) onOfferDetailsCallback;
    }

}

/*
 * Holds a card row's binding, whose root becomes the holder view, together with the callback for
 * card taps.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PagarMeCard;

import kotlin.Unit;
import app.bindings.CardItemBinding;
import kotlin.jvm.functions.Function1;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final CardItemBinding binding;
    public final Function1<PagarMeCard, Unit> onCardClick;

    public static final int VIEW_TYPE = 0;

    public CardViewHolder(CardItemBinding binding, Function1<? super PagarMeCard, Unit> onCardClick) {
        super(binding.getRoot());
        this.binding = binding;
        // Unchecked cast narrowing the wildcard type; the callback object itself is kept.
        this.onCardClick = (Function1<PagarMeCard, Unit>) onCardClick;
    }
}

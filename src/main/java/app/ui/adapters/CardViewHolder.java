package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PagarMeCard;

import ag.p_2;
import app.card.CardItemBinding;
import lg.l_2;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final CardItemBinding binding;
    public final l_2<PagarMeCard, p_2> onCardClick;

    public static final int VIEW_TYPE = 0;

    public CardViewHolder(CardItemBinding binding, l_2<? super PagarMeCard, p_2> onCardClick) {
        super(binding.getRoot());
        this.binding = binding;
        // Narrows the wildcard type to the field type. A callback that accepts any supertype of
        // PagarMeCard also accepts a PagarMeCard.
        this.onCardClick = (l_2<PagarMeCard, p_2>) onCardClick;
    }
}

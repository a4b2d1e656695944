package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PagarMeCard;

import app.bindings.CardItemBinding;

/**
 * Holder for one card row; it keeps the binding and a callback that takes a PagarMeCard.
 */
public final class PagarMeCardViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final CardItemBinding binding;
    public final lg.l_2<PagarMeCard, ag.p_2> onCardClick;

    public PagarMeCardViewHolder(CardItemBinding binding, lg.l_2<? super PagarMeCard, ag.p_2> onCardClick)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.onCardClick = (lg.l_2<PagarMeCard, ag.p_2>) onCardClick;
    }
}

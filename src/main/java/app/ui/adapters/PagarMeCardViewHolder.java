/*
 * Holds a card row's binding and the callback to run with the card; the binding's root becomes the
 * item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PagarMeCard;

import app.bindings.CardItemBinding;

public final class PagarMeCardViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final CardItemBinding binding;
    /**
     * Stored with its wildcard type narrowed so it can be invoked with a card directly.
     */
    public final kotlin.jvm.functions.Function1<PagarMeCard, kotlin.Unit> onCardClick;

    public PagarMeCardViewHolder(CardItemBinding binding, kotlin.jvm.functions.Function1<? super PagarMeCard, kotlin.Unit> onCardClick)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.onCardClick = (kotlin.jvm.functions.Function1<PagarMeCard, kotlin.Unit>) onCardClick;
    }
}

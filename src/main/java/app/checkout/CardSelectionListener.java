package app.checkout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PagarMeCard;

import app.ui.adapters.CardListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A row picked in the card payment sheet: the saved card, or null for "add new card", becomes the
 * sheet's card and the list shows it checked.
 */
public final class CardSelectionListener extends Lambda<Unit> implements Function1<PagarMeCard, Unit> {
    public final CardPaymentFragment fragment;

    public CardSelectionListener(CardPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(PagarMeCard card) {
        this.fragment.card = card;
        RecyclerView.Adapter adapter = this.fragment.recyclerView != null ? this.fragment.recyclerView.getAdapter() : null;
        if (adapter instanceof CardListAdapter) {
            ((CardListAdapter) adapter).selectedCard = card;
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}

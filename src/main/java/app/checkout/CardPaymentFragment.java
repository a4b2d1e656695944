/*
 * Bottom sheet that lists the customer's saved cards in a vertical RecyclerView and lets one be
 * picked. The adapter is built with the fragment's cards list and current card.
 * CardSelectionListener writes the picked row back to card, and the continue button hands the
 * sheet to CardPaymentSheetLauncher. Cards are fetched each time the view is created by loadCards,
 * which refills that same list in place.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.PagarMeCard;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.crm.BrandMarketCache;
import app.ui.adapters.CardListAdapter;
import caltanor.fgl.com.maerainha.R;
import helpers.CustomerIdProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import services.ServiceLocator;

/**
 * Paying with a card: the customer's saved cards (GET v2 /cards) and an "add new card" row.
 * "CONTINUAR" (CardPaymentSheetLauncher) goes on with the card picked (CVV or installments), or
 * offers the new card form.
 */
public final class CardPaymentFragment extends BottomSheetDialogFragment {
    /**
     * The picked card; null stands for the add-new-card row.
     */
    public PagarMeCard card;
    public FragmentManager fragmentManager;
    public PaymentType paymentType;
    public PaymentTypeGroup paymentGroup;
    public List<PaymentTypeGroup> paymentGroups;
    public Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> onConfirm;
    /**
     * loadCards clears and refills this same list and then notifies the adapter that was built
     * with it.
     */
    public final ArrayList<PagarMeCard> cards = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_payment_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A manager set by the caller is kept; otherwise the parent fragment manager is used.
        if (this.fragmentManager == null) {
            this.fragmentManager = getParentFragmentManager();
        }
        this.recyclerView = view.findViewById(R.id.cardsRecyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(new CardListAdapter(this.cards, this.card, new CardSelectionListener(this)));
        view.findViewById(R.id.cardContinueButton).setOnClickListener(v -> new CardPaymentSheetLauncher(this).invoke());
        view.findViewById(R.id.cardCloseButton).setOnClickListener(v -> dismiss());
        loadCards();
    }

    /** Loads the customer's saved cards of the current market. */
    public final void loadCards() {
        Integer customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        Market market = BrandMarketCache.getCurrentMarket();
        // A missing customer id is sent as 0, and a missing market as a null market id.
        ServiceLocator.Companion.getApi().loadSavedCards(customerId != null ? customerId : 0, market != null ? market.getId() : null, (list, error) -> {
            // On an error or a null list, the current cards stay as they are, and nothing is shown
            // to the user.
            if (error == null && list != null) {
                this.cards.clear();
                this.cards.addAll(list);
                // A null adapter only skips the refresh; the list itself is already updated.
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            return Unit.INSTANCE;
        });
    }
}

/*
 * Removes from the CardsActivity's list each card whose id equals cardId and redraws the list, but
 * only when the removal call reports no error. With an error, any toast still on screen is
 * cancelled and the error text is shown instead. The activity and card id are fixed at
 * construction, so one instance answers one removal.
 */
package com.caltanor.core.activities;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PagarMeCard;

import java.util.Iterator;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of a saved card's removal (DELETE v2 /cards/{id}): on success the card leaves the list,
 * otherwise the server's message is shown.
 */
public final class CardRemoveAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final CardsActivity activity;
    public final String cardId;

    public CardRemoveAction(CardsActivity activity, String cardId) {
        // Arity 1: the callback takes a single argument, the error text or null.
        super(1);
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    public final Unit invoke(String error) {
        if (error == null) {
            // An explicit iterator lets matching cards be removed during the loop; if several
            // cards share the id, all of them go.
            Iterator iterator = this.activity.cards.iterator();
            while (iterator.hasNext()) {
                if (this.cardId.equals(((PagarMeCard) iterator.next()).getId())) {
                    iterator.remove();
                }
            }
            RecyclerView.Adapter adapter = this.activity.binding.cardListRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            ViewBindings.currentToast = Toast.makeText(this.activity, error, Toast.LENGTH_LONG);
            ViewBindings.currentToast.show();
        }
        return Unit.INSTANCE;
    }
}

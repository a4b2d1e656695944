package app.api.service;

import com.caltanor.core.model.PagarMeCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /cards?market_id&customer_id: the customer's saved cards. The callback gets (list, null), or (null, message) on failure.
 */
public final class SavedCardsCallback extends ListReply<PagarMeCard> {
    public SavedCardsCallback(Function2<? super List<PagarMeCard>, ? super String, Unit> callback) {
        super(callback, PagarMeCard.class);
    }
}

package app.syvenix.api;

import app.api.service.SavedCardsCallback;

import com.caltanor.core.model.PagarMeCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /cards: the answer goes to SavedCardsCallback of app.api.service, which reads it for
 * MarketApiService.
 */
public final class CardsCallback extends ForwardingReply {
    public CardsCallback(Function2<? super List<PagarMeCard>, ? super String, Unit> callback) {
        super(new SavedCardsCallback(callback));
    }
}

package app.api.service;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/club_offers: one page of the club's offers, as mixes. The callback
 * gets (list, null), or (null, message) on failure.
 */
public final class ClubOffersHandler extends ListReply<Mix> {
    public ClubOffersHandler(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(callback, Mix.class);
    }
}

package app.api.service;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/items/search: one page of the mixes that match the query. The callback gets (list, null), or (null, message) on failure.
 */
public final class SearchResultsHandler extends ListReply<Mix> {
    public SearchResultsHandler(Function2<? super List<Mix>, ? super String, Unit> callback) {
        super(callback, Mix.class);
    }
}

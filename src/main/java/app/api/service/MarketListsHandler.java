package app.api.service;

import com.caltanor.core.model.ProductList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /caltanor_market_lists?market_id&customer_id: the customer's shopping lists. The callback gets (list, null), or (null, message) on failure.
 */
public final class MarketListsHandler extends ListReply<ProductList> {
    public MarketListsHandler(Function2<? super List<ProductList>, ? super String, Unit> callback) {
        super(callback, ProductList.class);
    }
}

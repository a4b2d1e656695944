/*
 * Collects mixes page by page. Each call receives one page, and while pages come back non-empty it
 * requests the next page together with everything gathered so far. An empty page delivers the full
 * list to the callback.
 */
package app.crm;

import api.MarketApi;
import kotlin.collections.CollectionsKt;
import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PagedImpulseCallback extends Lambda implements Function2 {
    public final Function2<List<Mix>, String, Unit> callback;
    /**
     * Mixes gathered from earlier pages; each new callback carries a longer list.
     */
    public final List<Mix> mixes;
    public final String storeId;
    /**
     * The page this callback's result belongs to; the next request uses page + 1.
     */
    public final int page;

    public PagedImpulseCallback(int i, String str, List list, Function2 function2) {
        super(2);
        this.callback = function2;
        this.mixes = list;
        this.storeId = str;
        this.page = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        Function2<List<Mix>, String, Unit> function2 = this.callback;
        List<Mix> list2 = this.mixes;
        if (str != null) {
            // An error ends paging and returns the mixes collected so far with the error.
            function2.invoke(list2, str);
        } else if (list != null) {
            if (!list.isEmpty()) {
                LinkedHashMap linkedHashMap = MixRepository.mixesBySection;
                int i = this.page + 1;
                // The new page comes first: earlier mixes [a,b] and page [c,d] give [c,d,a,b].
                ArrayList merged = (ArrayList) CollectionsKt.plus(list, list2);
                MarketApi api = ServiceLocator.api.getApi();
                String str2 = this.storeId;
                // Each step asks for the next page of the store's club offers, page + 1.
                api.loadOrderDetails(i, str2, new PagedImpulseCallback(i, str2, merged, function2));
            } else {
                // An empty page ends paging; since list is empty here, this delivers the
                // accumulated mixes with no error.
                function2.invoke(CollectionsKt.plus(list, list2), null);
            }
        }
        return Unit.INSTANCE;
    }
}

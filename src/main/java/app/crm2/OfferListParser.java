/*
 * Success branch of an offers request. It reads the items array from the JSON response, parses it
 * into OfferCRMPropz entries, and passes the list to the callback with a null error.
 */
package app.crm2;

import app.text.PriceFormat;

import com.caltanor.core.model.crm.OfferCRMPropz;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

public final class OfferListParser extends Lambda implements Function1 {
    public final Function2<List<OfferCRMPropz>, String, Unit> $it;

    public OfferListParser(Function2<? super List<OfferCRMPropz>, ? super String, Unit> function2) {
        super(1);
        this.$it = (Function2<List<OfferCRMPropz>, String, Unit>) (Function2) function2;
    }

    @Override
    public final Object invoke(Object o) {
        JSONArray itemsJson = PriceFormat.getJsonArray((responses.JsonResponse) o, "it", "items");
        OfferCRMPropz.Companion companion = OfferCRMPropz.Companion;
        // A null array throws here, so the callback is not called at all on that path.
        Intrinsics.checkNotNullExpressionValue(itemsJson, "itemsJson");
        companion.getClass();
        List list = companion.parseList(itemsJson);
        this.$it.invoke(list, null);
        return Unit.INSTANCE;
    }
}

/*
 * First step in building the offer list: it keeps the offers that name a product inclusion id and
 * joins those ids into one comma-separated string. It then asks CrmApiClient.fetchSku for their
 * details and passes the kept offers on to OfferMerger. Errors and empty input end the chain early
 * with a null list.
 */
package app.crm2;

import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.model.crm.OfferCRMPropz;
import com.caltanor.core.model.crm.PropertiesProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferInclusionFilter extends Lambda implements Function2 {
    public final Function2<List<OfferCRM>, String, Unit> callback;

    public OfferInclusionFilter(OfferListCallback function2) {
        super(2);
        this.callback = (Function2) function2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List<OfferCRMPropz> list = (List) o;
        String str = (String) o1;
        Function2<List<OfferCRM>, String, Unit> function2 = this.callback;
        int i = 1;
        // An error is reported as (null, null); the message itself is not passed on.
        if (str != null) {
            function2.invoke(null, null);
            return Unit.INSTANCE;
        }
        // i stays 1 only for a non-null empty list; a null list goes on and ends as an empty list
        // below.
        if (list == null || list.size() != 0) {
            i = 0;
        }
        if (i != 0) {
            function2.invoke(null, null);
            return Unit.INSTANCE;
        }
        // Keeps only offers with a non-empty product inclusion id.
        ArrayList arrayList = null;
        if (list != null) {
            arrayList = new ArrayList();
            for (OfferCRMPropz offerCRMPropz : list) {
                PropertiesProduct properties = offerCRMPropz.getProperties();
                if ((properties != null ? properties.getProductIdInclusion() : null) != null) {
                    PropertiesProduct properties1 = offerCRMPropz.getProperties();
                    if (!Intrinsics.areEqual(properties1 != null ? properties1.getProductIdInclusion() : null, "")) {
                        arrayList.add(offerCRMPropz);
                    }
                }
            }
        }
        String productIds = "";
        if (arrayList != null) {
            // ProductInclusionSelector turns each kept offer into its id. Example: offers with ids
            // "11", null, "" and "42" keep two offers and give "11,42".
            productIds = kotlin.collections.CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", ProductInclusionSelector.INSTANCE);
        }
        if (productIds.length() > 0) {
            // OfferMerger receives only the offers that have an inclusion id.
            CrmApiClient.fetchSku(productIds, new OfferMerger(arrayList, function2));
            return Unit.INSTANCE;
        }
        // Reached for a null list or when no offer passed the filter.
        function2.invoke(EmptyList.INSTANCE, null);
        return Unit.INSTANCE;
    }
}

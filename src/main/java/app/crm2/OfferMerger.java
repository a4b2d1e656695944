/*
 * Second step in building the offer list: it takes the product details fetched for the filtered
 * offers and attaches to each offer the details whose SKU id equals its product id. It then drops
 * offers without a positive final price and wraps the rest in OfferCRM for the callback. A fetch
 * error is passed on with a null list.
 */
package app.crm2;

import com.caltanor.core.model.ProductDetailsPropz;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.model.crm.OfferCRMPropz;
import com.caltanor.core.model.crm.OfferProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferMerger extends Lambda implements Function2 {
    /**
     * Offers kept by OfferInclusionFilter; their details are set in place here.
     */
    public final List<OfferCRMPropz> offers;
    public final Function2<List<OfferCRM>, String, Unit> callback;

    public OfferMerger(List<OfferCRMPropz> list, Function2<? super List<OfferCRM>, ? super String, Unit> function2) {
        super(2);
        this.offers = list;
        this.callback = (Function2) function2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List<ProductDetailsPropz> list = (List) o;
        String str = (String) o1;
        Function2<List<OfferCRM>, String, Unit> function2 = this.callback;
        if (str != null) {
            function2.invoke(null, str);
            return Unit.INSTANCE;
        }
        List<OfferCRMPropz> list2 = this.offers;
        ArrayList arrayList = null;
        if (list2 != null) {
            // Sized to the number of offers.
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (OfferCRMPropz offerCRMPropz : list2) {
                ProductDetailsPropz productDetailsPropz = null;
                // The first matching entry wins; with no match or no details list, the offer's
                // details are set to null.
                if (list != null) {
                    Iterator<ProductDetailsPropz> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ProductDetailsPropz next = it.next();
                        // Matches on the offer's product id, not on its inclusion id.
                        if (Intrinsics.areEqual(next.getSkuId(), offerCRMPropz.getProductId())) {
                            productDetailsPropz = next;
                            break;
                        }
                    }
                }
                offerCRMPropz.setDetails(productDetailsPropz);
                arrayList2.add(offerCRMPropz);
            }
            arrayList = arrayList2;
        }
        if (arrayList != null) {
            ArrayList arrayList3 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (true) {
                boolean z = true;
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                OfferProduct offerProduct1 = ((OfferCRMPropz) next2).getOfferProduct1();
                // The final price must exceed 0.001, so a zero price or a missing first product
                // drops the offer. Example: prices 0.0, 0.0005 and 19.9 keep only the 19.9 offer.
                if (!((offerProduct1 != null ? offerProduct1.getFinalPrice() : 0.0d) > 0.001d)) {
                    z = false;
                }
                if (z) {
                    arrayList3.add(next2);
                }
            }
            ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                // The true flag is the same for every offer built here.
                arrayList4.add(new OfferCRM((OfferCRMPropz) it3.next(), true));
            }
            arrayList = arrayList4;
        }
        // The callback gets null only when the offer list was null; otherwise it gets a list,
        // which may be empty.
        function2.invoke(arrayList, null);
        return Unit.INSTANCE;
    }
}

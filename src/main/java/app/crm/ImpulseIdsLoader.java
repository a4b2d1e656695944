/*
 * Turns impulse recommendations into numeric product ids and loads the matching mixes for the
 * store through MixRepository.loadMixes. The caller's callback receives that result.
 */
package app.crm;

import kotlin.collections.CollectionsKt;
import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImpulseIdsLoader extends Lambda implements Function3 {
    public final String storeId;
    public final Function2<List<Mix>, String, Unit> callback;

    public ImpulseIdsLoader(String str, ResultCallback resultCallback) {
        super(3);
        this.storeId = str;
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int[] iArr;
        List list = (List) obj;
        List list2 = (List) obj2;
        String str = (String) obj3;
        if (list != null) {
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Product ids arrive as strings and are parsed, so "42" becomes 42; a non-numeric
                // id throws NumberFormatException out of invoke.
                arrayList.add(Integer.valueOf(Integer.parseInt(((ImpulseRecommendation) it.next()).getProductId())));
            }
            iArr = CollectionsKt.toIntArray((List) arrayList);
        } else {
            // A null recommendation list still triggers a load, with an empty id array.
            iArr = new int[0];
        }
        Integer num = MixRepository.selectedSectionId;
        // Uses the currently selected section, or 0 when none is selected.
        MixRepository.loadMixes(this.storeId, iArr, num != null ? num.intValue() : 0, this.callback);
        return Unit.INSTANCE;
    }
}

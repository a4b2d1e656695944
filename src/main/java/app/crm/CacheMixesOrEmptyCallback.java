/*
 * Caches successful mix lists in MixRepository under sectionId and forwards every result to the
 * wrapped callback, replacing a missing list with an empty one.
 */
package app.crm;

import java.util.Collections;
import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CacheMixesOrEmptyCallback extends Lambda implements Function2 {
    public final int sectionId;
    public final Function2<List<Mix>, String, Unit> callback;

    public CacheMixesOrEmptyCallback(int i, ResultCallback resultCallback) {
        super(2);
        this.sectionId = i;
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        // Both conditions must hold to cache: no error and a non-null list.
        if (!(str != null || list == null)) {
            MixRepository.mixesBySection.put(this.sectionId, list);
        }
        if (list == null) {
            // A null list becomes an empty list before forwarding, so an error result arrives as
            // an empty list plus the message.
            list = Collections.emptyList();
        }
        this.callback.invoke(list, str);
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a mix result to the wrapped callback, first caching a successful list in MixRepository
 * under the fixed section key -10.
 */
package app.crm;

import java.util.Collections;
import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CacheAndForwardCallback extends Lambda implements Function2 {
    public final Function2<List<Mix>, String, Unit> callback;

    public CacheAndForwardCallback(ResultCallback resultCallback) {
        super(2);
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        // Caches only when there is no error string and the list is non-null.
        if (!(str != null || list == null)) {
            MixRepository.mixesBySection.put(-10, list);
        }
        if (list == null) {
            // The wrapped callback never receives null; a missing list becomes an empty one, even
            // alongside an error.
            list = Collections.emptyList();
        }
        this.callback.invoke(list, str);
        return Unit.INSTANCE;
    }
}

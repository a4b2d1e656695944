/*
 * Caches a successful mix list under the section id given at construction, then hands the list and
 * the error on to the wrapped callback.
 */
package app.crm;

import com.caltanor.core.products.model.Mix;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CacheMixesCallback extends Lambda implements Function2 {
    public final int sectionId;
    public final Function2<List<Mix>, String, Unit> callback;

    public CacheMixesCallback(int i, ResultCallback resultCallback) {
        super(2);
        this.sectionId = i;
        this.callback = (Function2<List<Mix>, String, Unit>) (Function2) resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        // Throws when the list is null, so callers must supply a list even when reporting an
        // error.
        Intrinsics.checkNotNullParameter(list, "mixes");
        // An error leaves the section's cached list as it was; the list is still forwarded.
        if (str == null) {
            MixRepository.mixesBySection.put(this.sectionId, list);
        }
        this.callback.invoke(list, str);
        return Unit.INSTANCE;
    }
}

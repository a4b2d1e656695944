/*
 * Receives a list of app notices and an error message, and shows one AppNoticesDialog per notice,
 * in list order, using the stored context. Nothing is shown when an error is present or the list
 * is null or empty.
 */
package app.crm2;

import android.content.Context;

import app.checkout.AppNoticesDialog;

import com.caltanor.core.model.AppNotices;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoticeDialogHandler extends Lambda implements Function2 {
    public final Context context;

    public NoticeDialogHandler(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List<AppNotices> list = (List) o;
        boolean z = true;
        // An error message suppresses all dialogs, even if a list came with it.
        if ((String) o1 == null) {
            if (list == null || list.isEmpty()) {
                z = false;
            }
            if (z) {
                for (AppNotices appNotices : list) {
                    new AppNoticesDialog(this.context, appNotices).show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

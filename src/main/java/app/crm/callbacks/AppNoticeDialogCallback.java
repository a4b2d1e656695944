/*
 * Callback taking a notice and an error string that opens an AppNoticeDialog over the login
 * activity only when no error came back and a notice is present.
 */
package app.crm.callbacks;

import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.model.AppNotice;

import app.checkout.AppNoticeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppNoticeDialogCallback extends Lambda implements Function2 {

    public final LoginCRMActivity activity;

    public AppNoticeDialogCallback(LoginCRMActivity loginCRMActivity) {
        super(2);
        this.activity = loginCRMActivity;
    }

    /**
     * With an error, or with a null notice, nothing is shown, and the call still returns Unit.
     */
    @Override
    public final Object invoke(Object noticeObj, Object errorObj) {
        AppNotice appNotice = (AppNotice) noticeObj;
        String errorMessage = (String) errorObj;
        if (errorMessage == null && appNotice != null) {
            new AppNoticeDialog(this.activity, appNotice).show();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a market app info result on the information screen, given a list of MarketAppInfo and an
 * error string. On success it finds the "privacy_policy" entry and compares its version with the
 * customer's accepted terms version. A different version opens a PrivacyPolicyDialog that accepts
 * through a TermsAcceptAction; an equal version calls onComplete at once. An error is shown in a
 * long toast.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.dialogs.PrivacyPolicyDialog;
import app.ui.ViewBindings;

import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.MarketAppInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

public final class PrivacyPolicyHandler extends Lambda implements Function2 {

    public final InformationActivity activity;

    public final Customer customer;

    public final Function0<Unit> onComplete;

    public PrivacyPolicyHandler(InformationActivity informationActivity, Customer customer, PolicyCheckedAction policyCheckedAction) {
        super(2);
        this.activity = informationActivity;
        this.customer = customer;
        this.onComplete = policyCheckedAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        Dialog dialog = com.google.gson.internal.b.a_4;
        // The Dialog read from a_4 is dismissed before any branch, so it is closed on success, on
        // error, and when no policy is found.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = com.google.gson.internal.b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        MarketAppInfo marketAppInfo = null;
        InformationActivity informationActivity = this.activity;
        if (str == null) {
            // A null list, or a list with no "privacy_policy" entry, ends here with no dialog, no
            // toast and no onComplete call.
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // The first matching entry wins; later entries with the same codename are
                    // ignored.
                    if (Intrinsics.areEqual(((MarketAppInfo) next).getCodename(), "privacy_policy")) {
                        marketAppInfo = (MarketAppInfo) next;
                        break;
                    }
                }
                MarketAppInfo marketAppInfo2 = marketAppInfo;
                if (marketAppInfo2 != null) {
                    Customer customer = this.customer;
                    // Ask again only when the accepted version differs from the current one
                    if (!Intrinsics.areEqual(customer.getTermsOfUseVersion(), marketAppInfo2.getVersion())) {
                        // areEqual treats two nulls as equal, so no stored version and no policy
                        // version skips the dialog. A null on only one side shows it.
                        PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog();
                        policyDialog.hostActivity = informationActivity;
                        String text = marketAppInfo2.getText();
                        // A policy with null text still opens the dialog, with an empty body.
                        if (text == null) {
                            text = "";
                        }
                        policyDialog.policyText = text;
                        // onComplete is passed to TermsAcceptAction. In this branch it therefore
                        // runs only after the customer accepts, not when the dialog opens.
                        policyDialog.onAccept = new TermsAcceptAction(customer, marketAppInfo2, this.onComplete);
                        FragmentManager supportFragmentManager = informationActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        policyDialog.show(supportFragmentManager, "privacyPolicy");
                    } else {
                        this.onComplete.invoke();
                    }
                }
            }
        } else {
            String string = informationActivity.getString(R.string.errors_ocurred, str);
            Log.d("A", String.valueOf(string));
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(informationActivity, string, 1);
            ViewBindings.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the antifraud outcome callback for one order on LandeTiaActivity, taking a message and a
 * status. It first hides the countdown frame, then either opens the confirmation screen or shows a
 * one-button error dialog whose OK finishes the activity. The message takes priority: when it is
 * non-null the status is ignored and only the error path runs.
 */
package orderfinish.callbacks;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.AlertMessageLog;

import com.caltanor.core.enums.AntifraudStatus;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import app.crm2.AnalyticsLogger;
import listeners.DialogClickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import landetia.LandeTiaViewModel;

public final class AntifraudResultHandler extends Lambda implements Function2 {
    /**
     * Activity and order id are captured at construction; the order id is used only in the
     * error-message branch.
     */
    public final LandeTiaActivity activity;
    public final int orderId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        AntifraudStatus antifraudStatus = (AntifraudStatus) obj2;
        LandeTiaActivity landeTiaActivity = this.activity;
        // Runs before branching, so every outcome first removes the countdown frame.
        LandeTiaActivity.hideCountdownFrame(landeTiaActivity);
        boolean z = false;
        int i = this.orderId;
        // A null message means a status arrived. APPROVED opens the confirmation. Any other status
        // except REPROVED, including null, marks the payment as awaiting and still opens it.
        if (str == null) {
            if (antifraudStatus == AntifraudStatus.APPROVED) {
                LandeTiaActivity.openConfirmation(landeTiaActivity);
            } else if (antifraudStatus != AntifraudStatus.REPROVED) {
                landeTiaActivity.awaitingOnlinePayment = true;
                LandeTiaActivity.openConfirmation(landeTiaActivity);
            } else {
                String string = landeTiaActivity.getString(caltanor.fgl.com.maerainha.R.string.pagamentoNaoAprovado);
                FinishActivityAction finishActivityAction = new FinishActivityAction(landeTiaActivity);
                // When the activity is already finishing no dialog appears, but the REPROVED
                // result is still logged below.
                if (!landeTiaActivity.isFinishing()) {
                    z = true;
                }
                if (z) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(landeTiaActivity, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                    builder.setTitle("Erro");
                    builder.setMessage(string);
                    // Pressing OK finishes the activity through FinishActivityAction.
                    builder.setNeutralButton(caltanor.fgl.com.maerainha.R.string.ok, new DialogClickAdapter(finishActivityAction, 2));
                    AlertDialog create = builder.create();
                    create.show();
                    // Logging the shown message is best-effort: any exception is printed and
                    // swallowed, leaving the dialog on screen.
                    try {
                        AlertMessageLog.log(landeTiaActivity, string);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String tag = AnalyticsLogger.TAG;
                // Logged whether or not the dialog was shown.
                AnalyticsLogger.logAntifraudResult(landeTiaActivity, AntifraudStatus.REPROVED);
            }
        } else {
            landeTiaActivity.getViewModel();
            // The received message goes to LandeTiaViewModel together with the order id, while the
            // dialog shows a fixed antifraud error text instead of that message.
            LandeTiaViewModel.showErrorMessage(i, str);
            String string3 = landeTiaActivity.getString(caltanor.fgl.com.maerainha.R.string.erro);
            String string4 = landeTiaActivity.getString(caltanor.fgl.com.maerainha.R.string.erroAntifraud);
            FinishOnDismissAction finishOnDismissAction = new FinishOnDismissAction(landeTiaActivity);
            if (!landeTiaActivity.isFinishing()) {
                z = true;
            }
            if (z) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(landeTiaActivity, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                builder2.setTitle(string3);
                builder2.setMessage(string4);
                // OK here runs FinishOnDismissAction, which likewise finishes the activity.
                builder2.setNeutralButton(caltanor.fgl.com.maerainha.R.string.ok, new DialogClickAdapter(finishOnDismissAction, 2));
                AlertDialog create2 = builder2.create();
                create2.show();
                try {
                    AlertMessageLog.log(landeTiaActivity, string4);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Unit is returned only to satisfy Function2; the caller gets no result.
        return Unit.INSTANCE;
    }

    public AntifraudResultHandler(LandeTiaActivity activity, int i) {
        super(2);
        this.activity = activity;
        this.orderId = i;
    }
}

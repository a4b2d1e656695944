package app.checkout;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import caltanor.fgl.com.maerainha.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's small message dialog: a title, a text and a confirm button that runs onConfirm (the
 * catalog uses it to invite the customer to the club's exclusive offers, kind 8). A second button
 * only closes it. mask is the caller's default-argument mask and is not read.
 */
public final class CustomerInfoDialog extends AlertDialog {
    public final Context context;
    public final int kind;
    public final Function0<Unit> onConfirm;

    /*
     * The input variants of the dialog (a name, a phone, an e-mail or a cash amount) and what they
     * report: the typed name, e-mail or phone, a phone that is too short, or a close or cancel.
     */
    public app.ui.binding.NameDialogBinding binding;
    public kotlin.jvm.functions.Function1<? super String, Unit> onNameEntered;
    public kotlin.jvm.functions.Function1<? super String, Unit> onEmailEntered;
    public kotlin.jvm.functions.Function1<String, Unit> onPhoneConfirmed;
    public kotlin.jvm.functions.Function1<String, Unit> onError;
    public Function0<Unit> onClose;
    public Function0<Unit> onCancel;

    public CustomerInfoDialog(Context context, String title, int kind, String message, String hint, Function0<Unit> onConfirm, int mask) {
        super(context, R.style.AppCompatAlertDialogStyle);
        this.context = context;
        this.kind = kind;
        this.onConfirm = onConfirm;
        setTitle(title);
        setMessage(message);
        setButton(DialogInterface.BUTTON_POSITIVE, "Quero conhecer", (dialog, which) -> {
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.invoke();
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, "Agora n\u00e3o", (dialog, which) -> dialog.dismiss());
    }
}

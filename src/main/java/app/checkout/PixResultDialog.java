/*
 * Builds and shows an AlertDialog for a Pix result. The title depends only on whether the status
 * is paid, and the text is the server's message or a default for that outcome.
 */
package app.checkout;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.model.PixWebSocketResponse;

import caltanor.fgl.com.maerainha.R;

/**
 * The result of a Pix payment as the order socket reports it: paid, or the message the server
 * sent.
 */
public final class PixResultDialog {
    public final Activity activity;
    public final PixWebSocketResponse response;

    public PixResultDialog(Activity activity, PixWebSocketResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public final void show() {
        // No dialog is attached to an activity that is already finishing.
        if (this.activity.isFinishing()) {
            return;
        }
        // Only the exact status "paid" counts. A null response or any other status is treated as
        // not paid.
        boolean paid = this.response != null && "paid".equals(this.response.getStatus());
        String message = this.response != null ? this.response.getMessage() : null;
        if (message == null) {
            message = paid ? "Recebemos o pagamento do seu pedido." : "O pagamento do seu pedido não foi confirmado.";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(paid ? "Pagamento Pix confirmado" : "Pagamento Pix");
        builder.setMessage(message);
        builder.setNeutralButton(R.string.ok, null);
        builder.create().show();
    }
}

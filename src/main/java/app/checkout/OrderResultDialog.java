package app.checkout;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.format.PriceFormatter;

import caltanor.fgl.com.maerainha.R;

/**
 * Tells the customer the outcome of the extra value the market asked for an order: accepted
 * ("accepted", the order now costs orderValue) or refused (any other status, the order keeps its
 * value and the market gets in touch).
 */
public final class OrderResultDialog extends AlertDialog {
    public final String status;
    public final double orderValue;
    public final int orderNumber;

    public OrderResultDialog(Context context, String status, double orderValue, int orderNumber) {
        super(context, R.style.AppCompatAlertDialogStyle);
        this.status = status;
        this.orderValue = orderValue;
        this.orderNumber = orderNumber;
        setTitle("Pedido N\u00ba " + orderNumber);
        if ("accepted".equals(status)) {
            setMessage("Voc\u00ea aprovou o novo valor do pedido: " + PriceFormatter.format(orderValue) + ".");
        } else {
            setMessage("Voc\u00ea recusou o novo valor. O mercado vai entrar em contato sobre o seu pedido.");
        }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
    }
}

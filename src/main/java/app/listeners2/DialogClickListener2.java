/*
 * One dialog click listener whose behaviour is chosen by kind at construction. Kinds 0 and 1 open
 * the same shopping-list naming dialog, from CartActivityV2 or from ProductDetailActivity. Each
 * wires an EditText to the save button and adds a show listener that styles the buttons. Any other
 * kind runs target as a Function0. The target's class must match the kind, or the cast throws
 * ClassCastException.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.dialog.TextBinding;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.ProductDetailActivity;

import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public DialogClickListener2(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                CartActivityV2 cartActivityV2 = (CartActivityV2)target;
                Intrinsics.checkNotNullParameter(cartActivityV2, "this$0");
                int index = CartActivityV2.initialIndex;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cartActivityV2, R.style.AppCompatAlertDialogStyle);
                TextBinding textBinding = TextBinding.inflate(cartActivityV2.getLayoutInflater());
                LinearLayout linearLayout = (LinearLayout)textBinding.root;
                builder.setView(linearLayout);
                // This EditText is handed to the save button's listener together with the
                // activity, so the listener can reach what is typed into the dialog.
                EditText editText = (EditText)textBinding.editDialog;
                Intrinsics.checkNotNullExpressionValue(editText, "dialogViewBinding.editDialog");
                builder.setTitle(R.string.listaDeCompras);
                builder.setMessage(R.string.criaListaMessage);
                builder.setPositiveButton(R.string.save_list, new ConfirmClickListener(0, editText, cartActivityV2));
                // A null listener leaves the cancel button with its default behaviour, which only
                // dismisses the dialog.
                builder.setNegativeButton(R.string.cancelar, null);
                final androidx.appcompat.app.AlertDialog dialog = builder.create();
                // The show listener is attached before show() so that it runs when the dialog
                // first appears.
                dialog.setOnShowListener(new DialogShowListener(cartActivityV2, dialog));
                dialog.show();
                try {
                    androidx.lifecycle.AlertMessageLog.log(cartActivityV2, cartActivityV2.getString(R.string.criaListaMessage));
                }
                catch (Exception exception) {
                    // A logging failure is printed and swallowed; the dialog is already showing
                    // and stays open.
                    exception.printStackTrace();
                }
                return;
            }
            case 1: {
                ProductDetailActivity productDetailActivity = (ProductDetailActivity)target;
                Intrinsics.checkNotNullParameter(productDetailActivity, "this$0");
                int index = ProductDetailActivity.DEFAULT_INDEX;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(productDetailActivity, R.style.AppCompatAlertDialogStyle);
                TextBinding textBinding = TextBinding.inflate(productDetailActivity.getLayoutInflater());
                LinearLayout linearLayout = (LinearLayout)textBinding.root;
                builder.setView(linearLayout);
                EditText editText = (EditText)textBinding.editDialog;
                Intrinsics.checkNotNullExpressionValue(editText, "dialogBinding.editDialog");
                builder.setTitle(R.string.listaDeCompras);
                builder.setMessage(R.string.criaListaMessage);
                // Mirrors kind 0, but saving goes through DialogClickListener3 and button styling
                // goes through DialogButtonColorListener, with 0 passed to it.
                builder.setPositiveButton(R.string.save_list, new DialogClickListener3(0, editText, productDetailActivity));
                builder.setNegativeButton(R.string.cancelar, null);
                final androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogButtonColorListener(productDetailActivity, dialog, 0));
                dialog.show();
                try {
                    androidx.lifecycle.AlertMessageLog.log(productDetailActivity, productDetailActivity.getString(R.string.criaListaMessage));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                // Covers every kind other than 0 and 1, for example 2; a null target does nothing.
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0)target;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
        }
    }
}

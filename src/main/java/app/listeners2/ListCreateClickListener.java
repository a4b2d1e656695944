package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.TextBinding;
import com.caltanor.core.activities.ProductDetailActivityV2;

import caltanor.fgl.com.maerainha.R;

/**
 * "Create list" in the list picker of the V2 product detail screen: asks the new list's name and
 * saves the shown product in it (DialogClickListener3 kind 1). kind names the dialog that built it.
 */
public final class ListCreateClickListener implements DialogInterface.OnClickListener {
    public final ProductDetailActivityV2 activity;
    public final int kind;

    public ListCreateClickListener(ProductDetailActivityV2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        TextBinding textBinding = TextBinding.inflate(activity.getLayoutInflater());
        builder.setView(textBinding.root);
        EditText editText = textBinding.editDialog;
        builder.setTitle(R.string.listaDeCompras);
        builder.setMessage(R.string.criaListaMessage);
        builder.setPositiveButton(R.string.save_list, new DialogClickListener3(1, editText, activity));
        builder.setNegativeButton(R.string.cancelar, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogButtonColorListener(activity, dialog, 1));
        dialog.show();
    }
}

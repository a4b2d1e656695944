/*
 * Positive-button handler for a dialog with a required text field: a non-empty entry goes to the
 * optional onSubmit callback, and an empty one shows a short toast with the campoVazio string
 * instead.
 */
package app.crm;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import base.BaseActivity;
import app.ui.ViewBindings;

import kotlin.jvm.functions.Function1;

import caltanor.fgl.com.maerainha.R;

public final class RequiredFieldClickListener implements DialogInterface.OnClickListener {
    public final EditText $input;
    public final Function1 $onSubmit;
    public final Context $this_setRequiredField;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogParam, int whichArg) {
        String text = $input.getText().toString();
        // Whitespace counts as content, so "  " is submitted; only a zero-length field triggers
        // the toast.
        boolean notEmpty = text.length() > 0;
        if (notEmpty) {
            Function1 onSubmit = this.$onSubmit;
            if (onSubmit != null) {
                onSubmit.invoke(text);
            }
        } else {
            Context context = this.$this_setRequiredField;
            // Any toast still held in the shared ViewBindings.currentToast is cancelled first, so
            // repeated empty submissions replace the message instead of stacking copies.
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            CharSequence text2 = context.getString(R.string.campoVazio);
            // 0 is Toast.LENGTH_SHORT; the new toast is stored back in the shared field so the
            // next call can cancel it.
            ViewBindings.currentToast = Toast.makeText(context, text2, 0);
            Log.d("A", context.getString(R.string.campoVazio));
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.show();
            }
        }
    }

    public RequiredFieldClickListener(EditText $input, Function1 $onSubmit, BaseActivity $this_setRequiredField) {
        this.$input = $input;
        this.$onSubmit = $onSubmit;
        this.$this_setRequiredField = $this_setRequiredField;
    }
}

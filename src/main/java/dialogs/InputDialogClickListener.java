package dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import base.BaseActivity;
import kotlin.jvm.functions.Function1;

/**
 * The confirm button of a one-field dialog: hands the typed text to the handler. The kind is the
 * caller's button number.
 */
public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final BaseActivity activity;
    public final Function1 handler;
    public final int kind;

    public InputDialogClickListener(EditText input, BaseActivity activity, Function1 handler, int kind) {
        this.input = input;
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.invoke(input.getText().toString());
    }
}
